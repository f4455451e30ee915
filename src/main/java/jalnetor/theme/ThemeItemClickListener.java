package jalnetor.theme;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import model.ThemeModel;
import naveen.mobilescreen.neon.edgeborderlight.activities.MainJalneTorActivity;

/**
 * Taps on a theme of the list: apply it, or open it in the editor.
 */
public class ThemeItemClickListener {
    public final ThemeFragment fragment;

    public ThemeItemClickListener(ThemeFragment fragment) {
        this.fragment = fragment;
    }

    public void apply(ThemeModel theme) {
        if (fragment.isRapidClick()) return;
        fragment.selectedThemeModel = theme;
        // Without overlay permission the theme is applied from onActivityResult once it is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(fragment.mContext)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + fragment.mContext.getPackageName()));
            fragment.startActivityForResult(intent, 5469);
        } else {
            fragment.applyTheme(theme);
        }
    }

    public void edit(ThemeModel theme) {
        if (fragment.isRapidClick()) return;
        Intent intent = new Intent(fragment.mContext, MainJalneTorActivity.class);
        Bundle args = new Bundle();
        args.putSerializable("theme", theme);
        intent.putExtra("bundle", args);
        intent.putExtra("active", "update");
        fragment.startActivity(intent);
    }
}

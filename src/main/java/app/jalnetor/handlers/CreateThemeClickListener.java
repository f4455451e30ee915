/*
 * Runs when the themes screen's create row is tapped. It builds a starter ThemeModel, wraps it in
 * a Bundle and opens MainJalneTorActivity with it. If an interstitial has been loaded, it then
 * shows AdLoadingDialog and calls c on that interstitial. The theme's sizes come from
 * activity.screenWidth, so the activity must have measured the screen first.
 */
package app.jalnetor.handlers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import model.ThemeModel;

import naveen.mobilescreen.neon.edgeborderlight.R;
import naveen.mobilescreen.neon.edgeborderlight.activities.MainJalneTorActivity;
import naveen.mobilescreen.neon.edgeborderlight.activities.ThemesJalneTorActivity;

import util.AdLoadingDialog;

public class CreateThemeClickListener implements View.OnClickListener {
    public final ThemesJalneTorActivity activity;

    public CreateThemeClickListener(ThemesJalneTorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Half the screen width minus 200 px, used for two of the theme's size arguments. For
        // example, screenWidth 1080 gives 540 - 200 = 340. If this runs before
        // ThemesJalneTorActivity sets screenWidth, the result is -200.
        int w = (activity.screenWidth / 2) - 200;
        // The seven colors start and end on color_EB1111, so the list closes on the color it opens
        // with. The later argument screenWidth / 2 gives 540 for a 1080 px screen.
        ThemeModel theme = new ThemeModel(0, activity.getResources().getString(R.string.Custem_color), 5, 20, 0, 0, new int[]

                {a0.a_2.b(activity, R.color.color_EB1111), a0.a_2.b(activity, R.color.color_1A11EB), a0.a_2.b(activity, R.color.color_EB11DA), a0.a_2.b(activity, R.color.color_11D6EB), a0.a_2.b(activity, R.color.color_EBDA11), a0.a_2.b(activity, R.color.color_11EB37), a0.a_2.b(activity, R.color.color_EB1111)},

                "line", 0, "#000000", "", w, w, 150, 50, 50, false, activity.screenWidth / 2, 100, 60, 60, 50, "No", 100, 50, 30, 30, "No");
        Intent intent = new Intent(activity, MainJalneTorActivity.class);
        Bundle args = new Bundle();
        // The model travels as a Serializable inside the "bundle" extra, with "active" set to
        // "create", so the receiver must unpack both levels.
        args.putSerializable("theme", theme);
        intent.putExtra("bundle", args);
        intent.putExtra("active", "create");
        activity.startActivity(intent);
        // display ad
        if (activity.interstitialAd != null) {
            AdLoadingDialog.getInstance().show(activity);
            activity.interstitialAd.c(activity);
        }
    }
}

/*
 * Holds the views of activity_show_themes_jalnetor, one final field per id, exactly as the
 * constructor receives them. Unlike EdgeLightBinding it does not implement ViewBinding, so callers
 * reach the root through the public rootView field. The constructor does no lookups or null
 * checks.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

/**
 * Views of activity_show_themes_jalnetor, one field per id.
 */
public class ActivityShowThemesEdgelightBinding {
    public final RelativeLayout rootView;
    public final AdView adView;
    public final LinearLayout btnlay;
    public final FrameLayout frameTheme;
    public final ImageView imgSetting;
    public final ImageView imgTheme;
    public final RelativeLayout layoutMain;
    public final LinearLayout lnSetting;
    public final LinearLayout lnTheme;
    public final TextView txtSetting;
    public final TextView txtTheme;
    public final View viewStatusbar;

    /**
     * The arguments must come in field order. Swapping two of the same type, such as imgSetting
     * and imgTheme or txtSetting and txtTheme, still compiles but binds the wrong view.
     */
    public ActivityShowThemesEdgelightBinding(RelativeLayout rootView, AdView adView, LinearLayout btnlay,
                                              FrameLayout frameTheme, ImageView imgSetting, ImageView imgTheme,
                                              RelativeLayout layoutMain, LinearLayout lnSetting, LinearLayout lnTheme,
                                              TextView txtSetting, TextView txtTheme, View viewStatusbar) {
        this.rootView = rootView;
        this.adView = adView;
        this.btnlay = btnlay;
        this.frameTheme = frameTheme;
        this.imgSetting = imgSetting;
        this.imgTheme = imgTheme;
        this.layoutMain = layoutMain;
        this.lnSetting = lnSetting;
        this.lnTheme = lnTheme;
        this.txtSetting = txtSetting;
        this.txtTheme = txtTheme;
        this.viewStatusbar = viewStatusbar;
    }
}

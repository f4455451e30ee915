/*
 * Hosts the themes screen. onCreate binds the layout by hand, loads a banner and an interstitial,
 * records the real display size through EventLogger, sizes a status-bar spacer and puts a
 * ThemeFragment into frameTheme. The lnSetting row opens theme creation, using sizes taken from
 * screenWidth. onResume and onStop send "actionsetlivewallpaper" broadcasts: "stop" when this
 * package's live wallpaper is active, and "run" on stop unless "checkrun" is true. interstitialAd
 * is shared with loadInterstitial and ThemesAdCallback.
 */
package naveen.mobilescreen.neon.edgeborderlight.activities;

import android.annotation.SuppressLint;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import c3.k_2;

import com.google.android.gms.ads.AdView;

import androidx.viewbinding.ViewBindings;
import d4.tz;

import databinding.ActivityShowThemesEdgelightBinding;

import androidx.appcompat.app.AppCompatActivity;

import app.jalnetor.handlers.CreateThemeClickListener;
import app.jalnetor.handlers.ThemeTabClickListener;
import app.jalnetor.handlers.ThemesBannerListener;

import naveen.mobilescreen.neon.edgeborderlight.R;

import jalnetor.theme.ThemeFragment;

import app.jalnetor.utils.EventLogger;

// ============================================================
// Themes / Fragment Host Activity
// ============================================================

@SuppressLint({"WrongConstant"})
public class ThemesJalneTorActivity extends AppCompatActivity {
    // Static, so it is shared by every instance in the process; onDestroy sets it back to true.
    public static boolean firstLaunch = true;
    public ActivityShowThemesEdgelightBinding binding;
    public ThemeFragment themeFragment;
    public k3.a_2 interstitialAd;
    public AdView adView;
    // Holds "start" only until onCreate finishes, which sets it to "theme".
    public String currentTab = "start";
    // Stays 0 until onCreate reads the display metrics; CreateThemeClickListener bases its theme
    // sizes on it.
    public int screenWidth = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        z0.a_2.e(this);
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so the root's XML layout params are not applied;
        // setContentView(View) gives it match-parent size instead.
        View inflate = getLayoutInflater().inflate(R.layout.activity_show_themes_jalnetor, null, false);
        // i always holds the id being looked up. When a lookup fails, the nested checks fall
        // through to the throw with i naming that view; for example, a missing lnSetting gives a
        // message ending in its resource name.
        int i = R.id.adView;
        AdView adView = ViewBindings.findChildViewById(inflate, i);
        if (adView != null) {
            i = R.id.btnlay;
            LinearLayout linearLayout = ViewBindings.findChildViewById(inflate, i);
            if (linearLayout != null) {
                i = R.id.frameTheme;
                FrameLayout frameLayout = ViewBindings.findChildViewById(inflate, i);
                if (frameLayout != null) {
                    i = R.id.imgSetting;
                    ImageView imageView = ViewBindings.findChildViewById(inflate, i);
                    if (imageView != null) {
                        i = R.id.imgTheme;
                        ImageView imageView2 = ViewBindings.findChildViewById(inflate, i);
                        if (imageView2 != null) {
                            // The root is cast rather than looked up, and it is passed to the
                            // binding twice: as its root and as one of its fields.
                            RelativeLayout relativeLayout = (RelativeLayout) inflate;
                            i = R.id.lnSetting;
                            LinearLayout linearLayout2 = ViewBindings.findChildViewById(inflate, i);
                            if (linearLayout2 != null) {
                                i = R.id.lnTheme;
                                LinearLayout linearLayout3 = ViewBindings.findChildViewById(inflate, i);
                                if (linearLayout3 != null) {
                                    i = R.id.txtSetting;
                                    TextView textView = ViewBindings.findChildViewById(inflate, i);
                                    if (textView != null) {
                                        i = R.id.txtTheme;
                                        TextView textView2 = ViewBindings.findChildViewById(inflate, i);
                                        if (textView2 != null) {
                                            i = R.id.viewStatusbar;
                                            View view = ViewBindings.findChildViewById(inflate, i);
                                            if (view != null) {
                                                binding = new ActivityShowThemesEdgelightBinding(relativeLayout, adView, linearLayout, frameLayout, imageView, imageView2, relativeLayout, linearLayout2, linearLayout3, textView, textView2, view);
                                                setContentView(relativeLayout);
                                                loadInterstitial();

                                                // The field is read again with findViewById after
                                                // setContentView, because the local adView above
                                                // shadows it.
                                                this.adView = findViewById(R.id.adView);
                                                c3.e_2 adRequest = new c3.e_2(new c3.e_2.a_2());
                                                this.adView.a(adRequest);
                                                this.adView.setAdListener(new ThemesBannerListener(this));
                                                Display defaultDisplay = (getWindowManager()).getDefaultDisplay();
                                                Point point = new Point();
                                                // getRealSize includes system bars, so on a 1080 x
                                                // 2400 screen "height" is stored as 2400 even when
                                                // bars take part of it.
                                                defaultDisplay.getRealSize(point);
                                                EventLogger.putInt("height", point.y, this);
                                                EventLogger.putInt("width", point.x, this);
                                                DisplayMetrics displayMetrics = new DisplayMetrics();
                                                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                                                // getMetrics gives the app's display area, which can
                                                // be smaller than the real size stored above.
                                                screenWidth = displayMetrics.widthPixels;
                                                // The spacer's height is the platform
                                                // status_bar_height dimension in pixels. If
                                                // getIdentifier finds nothing it returns 0, and
                                                // getDimensionPixelSize then throws.
                                                binding.viewStatusbar.setLayoutParams(new RelativeLayout.LayoutParams(
                                                        RelativeLayout.LayoutParams.MATCH_PARENT,
                                                        getResources().getDimensionPixelSize(getResources().getIdentifier("status_bar_height", "dimen", "android"))));
                                                showTab("theme");
                                                themeFragment = new ThemeFragment();
                                                FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
                                                // commit is asynchronous, so the fragment is
                                                // attached after onCreate returns, not during this
                                                // call.
                                                beginTransaction.replace(R.id.frameTheme, themeFragment);
                                                beginTransaction.commit();
                                                currentTab = "theme";
                                                binding.lnTheme.setOnClickListener(new ThemeTabClickListener(this));
                                                binding.lnSetting.setOnClickListener(new CreateThemeClickListener(this));
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message ends with the resource name of the
        // id left in i.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onResume() {
        super.onResume();
        WallpaperInfo wallpaperInfo = WallpaperManager.getInstance(this).getWallpaperInfo();
        // getWallpaperInfo is null for a static wallpaper, so the broadcast goes out only when a
        // live wallpaper from this same package is set.
        if (wallpaperInfo != null && wallpaperInfo.getPackageName().equals(getPackageName())) {
            Intent intent = new Intent("actionsetlivewallpaper");
            intent.putExtra("actionStoplivewallpaper", "stop");
            sendBroadcast(intent);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The "run" broadcast is skipped only when "checkrun" in EDGEPREFS is true; a missing key
        // defaults to false, so the broadcast is sent.
        if (!getSharedPreferences("EDGEPREFS", MODE_PRIVATE).getBoolean("checkrun", false)) {
            Intent intent = new Intent("actionsetlivewallpaper");
            intent.putExtra("actionStoplivewallpaper", "run");
            sendBroadcast(intent);
        }
        // The key is written false through EventLogger after every stop, whether or not the
        // broadcast was sent.
        EventLogger.putBoolean("checkrun", false, this);
    }

    public void loadInterstitial() {
        // As on the start screen, only a held ad blocks a new request. ThemesAdCallback nulls the
        // field in its callbacks, so this check passes again.
        if (this.interstitialAd == null) {
            c3.e_2 adRequest = new c3.e_2(new c3.e_2.a_2());
            String string = getResources().getString(R.string.admob_int);
            k3.a_2.a(this, string, adRequest, new tz() {
                @Override
                public void f(k_2 loadAdError) {
                    // A failed load leaves the field null, with no retry until loadInterstitial
                    // runs again.
                    ThemesJalneTorActivity.this.interstitialAd = null;
                }

                @Override
                public void g(Object interstitialAd) {
                    ThemesJalneTorActivity.this.interstitialAd = (k3.a_2) interstitialAd;
                    ThemesJalneTorActivity.this.interstitialAd.b(new ThemesAdCallback(ThemesJalneTorActivity.this));
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reset on every destroy of any instance, so the next instance of this screen starts with
        // it true.
        firstLaunch = true;
    }

    public final void showTab(String tab) {
        // Every branch here only makes views visible.
        binding.txtTheme.setVisibility(View.VISIBLE);
        binding.imgTheme.setImageResource(R.drawable.theme);
        binding.txtSetting.setVisibility(View.VISIBLE);
        // equals is called on tab, so a null tab would throw NullPointerException; onCreate passes
        // "theme".
        if (tab.equals("theme")) {
            binding.txtTheme.setVisibility(View.VISIBLE);
            binding.imgTheme.setImageResource(R.drawable.theme);
        } else {
            binding.txtSetting.setVisibility(View.VISIBLE);
        }
    }
}

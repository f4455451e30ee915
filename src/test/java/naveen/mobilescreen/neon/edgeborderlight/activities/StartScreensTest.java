/*
 * Robolectric tests of the app's start flow. They cover the splash's timed launch of the start
 * screen, the start button with and without a loaded interstitial ad, the share action, and back
 * leading to an exit screen whose answer decides whether the start screen finishes. Started
 * activities are only recorded, so helpers read the next started intent and build the follow-up
 * screen from it.
 */
package naveen.mobilescreen.neon.edgeborderlight.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import naveen.mobilescreen.neon.edgeborderlight.R;

@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {

    private StartJalneTorActivity startScreen() {
        return Robolectric.buildActivity(StartJalneTorActivity.class).setup().get();
    }

    private String nextStarted(StartJalneTorActivity activity) {
        // Throws a NullPointerException if nothing was started, so callers use it only where an
        // activity must have been launched.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void splashOpensStartScreenAfterThreeSeconds() {
        SplashJalneTorActivity splash = Robolectric.buildActivity(SplashJalneTorActivity.class).setup().get();
        // No launch at 2900 ms and one after 100 ms more places the splash delay at 3000 ms within
        // that window, with the splash finishing itself.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(StartJalneTorActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startWithoutAdOpensThemesScreenOnly() {
        StartJalneTorActivity activity = startScreen();
        // Clearing the ad field makes the start button go straight to the themes screen with no
        // loading dialog.
        activity.interstitialAd = null;
        activity.findViewById(R.id.txtStartApp).performClick();
        assertEquals(ThemesJalneTorActivity.class.getName(), nextStarted(activity));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void startWithLoadedAdShowsItAndLoadsTheNext() {
        StartJalneTorActivity activity = startScreen();
        // After setup the field already holds an ad. The click shows a loading dialog that is
        // already dismissed when the click returns, and idling replaces the field with a
        // different, newly loaded ad.
        k3.a_2 shown = activity.interstitialAd;
        assertNotNull(shown);
        activity.findViewById(R.id.txtStartApp).performClick();
        assertEquals(ThemesJalneTorActivity.class.getName(), nextStarted(activity));
        Dialog loading = ShadowDialog.getLatestDialog();
        assertNotNull(loading);
        assertFalse(loading.isShowing());
        shadowOf(getMainLooper()).idle();
        assertNotNull(activity.interstitialAd);
        assertNotSame(shown, activity.interstitialAd);
    }

    @Test
    public void shareSendsAppLinkAndBannerImage() {
        StartJalneTorActivity activity = startScreen();
        // the shadow resolver hands out <uri>/1 for the first insert
        Uri image = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1");
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        shadowOf(activity.getContentResolver()).registerOutputStream(image, written);
        // The view with id privacypolicy triggers sharing. The registered stream captures the
        // image bytes written into the inserted MediaStore entry, and that entry's Uri must come
        // back as EXTRA_STREAM of the wrapped ACTION_SEND, whose text ends with app_link.
        activity.findViewById(R.id.privacypolicy).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(activity.getString(R.string.app_link)));
        assertEquals(image, send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(written.size() > 0);
    }

    private ExitJalneTorActivity exitScreen(StartJalneTorActivity activity) {
        // Back on the start screen starts ExitJalneTorActivity instead of finishing, and the exit
        // screen is built from that recorded intent.
        activity.onBackPressed();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExitJalneTorActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ExitJalneTorActivity.class, intent).setup().get();
    }

    @Test
    public void backThenYesFinishesStartScreen() {
        StartJalneTorActivity activity = startScreen();
        ExitJalneTorActivity exit = exitScreen(activity);
        // Yes finishes both the exit screen and the start screen behind it.
        exit.findViewById(R.id.btnExitYes).performClick();
        assertTrue(exit.isFinishing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backThenNoKeepsStartScreen() {
        StartJalneTorActivity activity = startScreen();
        ExitJalneTorActivity exit = exitScreen(activity);
        // No finishes only the exit screen, leaving the start screen running.
        exit.findViewById(R.id.btnExitNo).performClick();
        assertTrue(exit.isFinishing());
        assertFalse(activity.isFinishing());
    }
}

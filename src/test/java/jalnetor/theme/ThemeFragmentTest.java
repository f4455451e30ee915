/*
 * Robolectric tests for the theme list screen. Each test launches ThemesJalneTorActivity and waits
 * until its background load has filled the list with the ten seeded sample themes. It then drives
 * row taps, the edit link, the wallpaper switch or the create tab. It checks the services started
 * or stopped, the activities launched, the values stored through EventLogger and the rows read
 * back with LoadThemesTask. Editor tests build MainJalneTorActivity from the intent the create tab
 * starts, set its fields directly and compare every ThemeModel field of the saved rows.
 */
package jalnetor.theme;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

import app.jalnetor.events.ThemeChangedEvent;
import app.jalnetor.utils.EventLogger;
import model.ThemeModel;
import naveen.mobilescreen.neon.edgeborderlight.EdgeLightWallpaperService;
import naveen.mobilescreen.neon.edgeborderlight.R;
import naveen.mobilescreen.neon.edgeborderlight.activities.MainJalneTorActivity;
import naveen.mobilescreen.neon.edgeborderlight.activities.ThemesJalneTorActivity;
import naveen.mobilescreen.neon.edgeborderlight.windowmanager.MyWallpaperWindowEdgeService;

@RunWith(RobolectricTestRunner.class)
public class ThemeFragmentTest {
    private ActivityController<ThemesJalneTorActivity> controller;
    private ThemesJalneTorActivity activity;
    private ThemeFragment fragment;

    @Before
    public void setUp() throws Exception {
        // Sticky events left by an earlier test could otherwise reach the new screen as it starts.
        EventBus.getDefault().removeAllStickyEvents();
        // Row taps then apply at once; one test revokes the permission itself.
        ShadowSettings.setCanDrawOverlays(true);
        launch();
    }

    @After
    public void tearDown() {
        // Tears the screen down so the next test launches a fresh one.
        controller.pause().stop().destroy();
    }

    private void launch() throws Exception {
        // setup drives the activity through create, start and resume and makes it visible.
        controller = Robolectric.buildActivity(ThemesJalneTorActivity.class).setup();
        activity = controller.get();
        fragment = activity.themeFragment;
        // Ten is the number of sample rows seeded on first launch.
        waitForList(10);
    }

    private void waitForList(int count) throws Exception {
        // Up to 100 rounds, each advancing the main looper by 100 ms and sleeping 10 ms of real
        // time so the background load can finish and post its result.
        for (int i = 0; i < 100 && (fragment.loadingDialog.isShowing() || fragment.themeAdapter.getItemCount() != count); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        // Fails if the dialog is still up or the count is wrong after all rounds.
        assertFalse(fragment.loadingDialog.isShowing());
        assertEquals(count, fragment.themeAdapter.getItemCount());
    }

    private View item(int position) {
        RecyclerView list = fragment.binding.recyclerView;
        // A RecyclerView with no size binds no rows; laying it out at 1080 by 5000 binds enough
        // that the position's holder is found instead of null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private boolean marked(int position) {
        // A row counts as selected while its selected label is visible.
        return item(position).findViewById(R.id.txtThemeSelected).getVisibility() == View.VISIBLE;
    }

    private int switchImage() {
        // The switch's state is read from the resource its drawable came from, switch_on or
        // switch_off.
        return shadowOf(fragment.binding.wallpaperSwitch.getDrawable()).getCreatedFromResId();
    }

    private ShadowActivity.IntentForResult nextForResult() {
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    private void markOverlayServiceRunning() {
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(activity, MyWallpaperWindowEdgeService.class);
        // Lets code that asks ActivityManager for running services see the overlay service as
        // running.
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(Collections.singletonList(info));
    }

    private void assertStartedOverlayService() {
        Intent service = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(MyWallpaperWindowEdgeService.class.getName(), service.getComponent().getClassName());
        // test.action.start is the action MyWallpaperWindowEdgeService answers by going foreground
        // and adding its overlay.
        assertEquals("test.action.start", service.getAction());
    }

    private MainJalneTorActivity openEditorFromCreateTab() {
        activity.binding.lnSetting.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Builds the editor from the exact intent the create tab started.
        return Robolectric.buildActivity(MainJalneTorActivity.class, intent).setup().get();
    }

    private List<ThemeModel> readThemes() {
        // Runs the task's background step on the test thread to read the stored rows
        // synchronously.
        return fragment.new LoadThemesTask().doInBackground("");
    }

    private static void assertSameTheme(ThemeModel expected, ThemeModel actual) throws Exception {
        for (Field field : ThemeModel.class.getFields()) {
            if (field.getType() == int[].class) {
                // Arrays are compared by content; assertEquals on them would compare references.
                assertArrayEquals((int[]) field.get(expected), (int[]) field.get(actual));
            } else {
                assertEquals(field.getName(), field.get(expected), field.get(actual));
            }
        }
    }

    // The editor's values for one theme; colors[6] repeats colors[0] as LoadThemesTask reads it.
    private static ThemeModel editorValues(MainJalneTorActivity editor) {
        int[] colors = {0xFF010203, 0xFF040506, 0xFF070809, 0xFF0A0B0C, 0xFF0D0E0F, 0xFF101112, 0xFF010203};
        // Every field gets its own value, so two columns swapped in storage show up as a mismatch.
        ThemeModel t = new ThemeModel(0, "Mine", 3, 21, 11, 12, colors, "star", 1, "#123456", "/p.png", 31, 32,
                33, 34, 35, true, 41, 42, 43, 44, 45, "round", 51, 52, 53, 54, "infilityV");
        editor.themeTitle = t.title;
        editor.speed = t.speed;
        editor.size = t.size;
        editor.cornerTop = t.cornerTop;
        editor.cornerBottom = t.cornerBottom;
        // A clone, so the editor and the expected theme do not share one array.
        editor.colors = colors.clone();
        editor.shape = t.shape;
        editor.background = t.background;
        editor.backgroundColor = t.backgroundColor;
        editor.backgroundLink = t.backgroundLink;
        editor.notchTop = t.notchTop;
        editor.notchBottom = t.notchBottom;
        editor.notchHeight = t.notchHeight;
        editor.notchRadiusBottom = t.notchRadiusBottom;
        editor.notchRadiusTop = t.notchRadiusTop;
        editor.notchChecked = t.notchCheck;
        editor.holeX = t.holeX;
        editor.holeY = t.holeY;
        editor.holeRadius = t.holeRadius;
        editor.holeRadiusY = t.holeRadiusY;
        editor.holeCorner = t.holeCorner;
        editor.holeSharp = t.holeSharp;
        editor.infilityWidth = t.infilityWidth;
        editor.infilityHeight = t.infilityHeight;
        editor.infilityRadiusTop = t.infilityRadiusTop;
        editor.infilityRadiusBottom = t.infilityRadiusBottom;
        editor.infilitySharp = t.infilitySharp;
        return t;
    }

    @Test
    public void firstLaunchSeedsTheSampleThemesOnceAndListsThem() throws Exception {
        // The list takes the room between the tabs and the banner.
        View screen = activity.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2280, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 2280);
        // Checks the list was given a large share of the 2280-pixel height.
        assertTrue(fragment.binding.recyclerView.getHeight() > 1000);
        View first = item(0);
        assertEquals("Color sample 0", ((TextView) first.findViewById(R.id.txtThemeTitle)).getText().toString());
        // Each of the six colours comes from its own column (color6 included).
        int[] expected = {0xFFEB1111, 0xFF1A11EB, 0xFFEB11DA, 0xFF11D6EB, 0xFFEBDA11, 0xFF11EB37};
        int[] swatches = {R.id.viewColor1, R.id.viewColor2, R.id.viewColor3, R.id.viewColor4, R.id.viewColor5, R.id.viewColor6};
        for (int i = 0; i < 6; i++) {
            assertEquals(expected[i], ((ColorDrawable) first.findViewById(swatches[i]).getBackground()).getColor());
        }
        // No theme is selected on a first launch.
        assertFalse(marked(0));

        // A second launch finds the seeded rows and adds none.
        controller.pause().stop().destroy();
        // launch asserts ten rows again, which is the check that seeding ran only once.
        launch();
    }

    @Test
    public void tapWithOverlayPermissionStoresTheThemeAndStartsTheOverlayService() {
        // Position 2 holds the theme with id 3.
        item(2).performClick();

        assertStartedOverlayService();
        assertEquals(3, EventLogger.getInt("id_theme", activity));
        assertEquals("#FF6A00", EventLogger.getString("color4", activity));
        assertEquals("heart", EventLogger.getString("shape", activity));
        // ChangeWindowManager is stored as true when a theme is applied.
        assertTrue(EventLogger.getBoolean("ChangeWindowManager", activity));
        assertTrue(marked(2));
        assertEquals(R.drawable.switch_on, switchImage());
    }

    @Test
    public void tapWithoutOverlayPermissionAsksForItAndAppliesOnceGranted() {
        ShadowSettings.setCanDrawOverlays(false);
        // Without permission the tap starts nothing but the permission request.
        item(0).performClick();

        ShadowActivity.IntentForResult request = nextForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.intent.getAction());
        // The request targets this app through a package: URI.
        assertEquals("package:" + activity.getPackageName(), request.intent.getDataString());
        // No service starts before the permission is granted.
        assertNull(shadowOf(activity.getApplication()).peekNextStartedService());

        ShadowSettings.setCanDrawOverlays(true);
        // Granting first, then delivering RESULT_OK, lets the screen finish applying the tapped
        // theme.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertStartedOverlayService();
        assertEquals(1, EventLogger.getInt("id_theme", activity));
        assertTrue(marked(0));
    }

    @Test
    public void editOpensTheEditorInUpdateModeOnThatThemeAndDropsARepeatedTap() {
        View edit = item(1).findViewById(R.id.txtThemeEdit);
        edit.performClick();
        // The second tap is meant to be ignored; the null check at the end confirms only one
        // editor was started.
        edit.performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainJalneTorActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("update", intent.getStringExtra("active"));
        // The theme travels as a Serializable under the key theme inside the bundle extra.
        ThemeModel theme = (ThemeModel) intent.getBundleExtra("bundle").getSerializable("theme");
        assertEquals(2, theme.id);
        assertEquals("Color sample 2", theme.title);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void switchTurnsTheRunningLightOffAndClearsTheSelection() {
        // With the service reported as running, the switch treats the light as on and turns it
        // off.
        markOverlayServiceRunning();
        item(0).performClick();
        assertTrue(marked(0));

        fragment.binding.wallpaperSwitch.performClick();

        Intent stopped = shadowOf(activity.getApplication()).getNextStoppedService();
        assertEquals(MyWallpaperWindowEdgeService.class.getName(), stopped.getComponent().getClassName());
        // -1 in id_theme means no theme is selected.
        assertEquals(-1, EventLogger.getInt("id_theme", activity));
        assertFalse(marked(0));
        assertEquals(R.drawable.switch_off, switchImage());
    }

    @Test
    public void switchOpensTheLiveWallpaperPreviewAndResultOkSelectsThePendingTheme() {
        // With no running service reported, the switch opens the live wallpaper chooser; the
        // stored id 4 is the theme it selects on RESULT_OK.
        EventLogger.putInt("id_theme", 4, activity);
        fragment.binding.wallpaperSwitch.performClick();

        ShadowActivity.IntentForResult request = nextForResult();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, request.intent.getAction());
        ComponentName wallpaper = request.intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(EdgeLightWallpaperService.class.getName(), wallpaper.getClassName());

        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        // Id 4 sits at position 3.
        assertTrue(marked(3));
        assertEquals(R.drawable.switch_on, switchImage());
    }

    @Test
    public void createTabOpensTheEditorOnANewThemeAndShowsTheLoadedInterstitial() {
        // The screen has already loaded an interstitial by setup time.
        Object loadedAd = activity.interstitialAd;
        assertNotNull(loadedAd);
        activity.binding.lnSetting.performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainJalneTorActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("create", intent.getStringExtra("active"));
        ThemeModel theme = (ThemeModel) intent.getBundleExtra("bundle").getSerializable("theme");
        assertEquals(0, theme.id);
        assertEquals("Custom color", theme.title);

        Dialog adDialog = ShadowDialog.getLatestDialog();
        // The latest dialog is the ad-loading one, not the list's loading dialog, and it has been
        // dismissed by now.
        assertNotSame(fragment.loadingDialog, adDialog);
        assertTrue(shadowOf(adDialog).hasBeenDismissed());
        // Idling lets the next interstitial load, replacing the shown one.
        shadowOf(getMainLooper()).idle();
        assertNotNull(activity.interstitialAd);
        assertNotSame(loadedAd, activity.interstitialAd);
    }

    @Test
    public void themeSavedInTheEditorWhileStoppedShowsWhenTheScreenComesBack() throws Exception {
        MainJalneTorActivity editor = openEditorFromCreateTab();
        // The list screen is stopped while the editor saves, as when the user is away on another
        // screen.
        controller.pause().stop();
        editor.themeTitle = "Saved while away";
        editor.applyAndFinish();
        assertTrue(editor.isFinishing());

        controller.restart().start().resume();
        // Coming back reloads the list to eleven rows, the new one last.
        waitForList(11);
        assertEquals("Saved while away", ((TextView) item(10).findViewById(R.id.txtThemeTitle)).getText().toString());
        // Null shows the sticky change event was taken off the bus after delivery.
        assertNull(EventBus.getDefault().getStickyEvent(ThemeChangedEvent.class));
    }

    @Test
    public void insertedThemeReadsBackWithEveryField() throws Exception {
        MainJalneTorActivity editor = openEditorFromCreateTab();
        ThemeModel expected = editorValues(editor);
        editor.insertTheme();

        List<ThemeModel> themes = readThemes();
        // Ten seeded rows, so the inserted one gets id 11 and index 10.
        expected.id = 11;
        assertSameTheme(expected, themes.get(10));
    }

    @Test
    public void updateChangesOnlyItsOwnRow() throws Exception {
        MainJalneTorActivity editor = openEditorFromCreateTab();
        ThemeModel expected = editorValues(editor);
        List<ThemeModel> before = readThemes();
        // Id 2 is at index 1, the only row expected to change.
        editor.themeId = 2;
        editor.updateTheme();

        List<ThemeModel> after = readThemes();
        expected.id = 2;
        for (int i = 0; i < after.size(); i++) {
            assertSameTheme(i == 1 ? expected : before.get(i), after.get(i));
        }
    }
}

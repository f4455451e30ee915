/*
 * Robolectric tests of the theme editor, opened the way the themes screen opens it: a ThemeModel
 * in a Bundle plus an "update", "create" or missing mode. Each test drives seek bars, switches and
 * clicks, then checks that the activity field, the key stored through EventLogger and the
 * preview's lightDrawer all hold the same value. A shadow WallpaperManager reports no live
 * wallpaper and a fixed device wallpaper colour. Saves are checked by counting rows in the Themes
 * table, and sticky EventBus events are cleared after each test.
 */
package naveen.mobilescreen.neon.edgeborderlight.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.jalnetor.events.ThemeChangedEvent;
import app.jalnetor.utils.EventLogger;
import database.ThemeDatabase;
import model.ThemeModel;
import naveen.mobilescreen.neon.edgeborderlight.R;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainJalneTorActivityTest.WallpaperShadow.class)
public class MainJalneTorActivityTest {
    /**
     * Opaque colour returned by the shadow's getDrawable, expected in the preview after choosing
     * the device wallpaper background.
     */
    private static final int DEVICE_WALLPAPER = 0xFF336699;
    private final Application app = RuntimeEnvironment.getApplication();

    // No live wallpaper is set, and the device's wallpaper is a known colour.
    @Implements(WallpaperManager.class)
    public static class WallpaperShadow {
        @Implementation
        protected WallpaperInfo getWallpaperInfo() {
            // Null reports that no live wallpaper is currently set.
            return null;
        }

        @Implementation
        protected Drawable getDrawable() {
            return new ColorDrawable(DEVICE_WALLPAPER);
        }
    }

    @After
    public void clearEvents() {
        // The default EventBus outlives a single test, so a sticky ThemeChangedEvent left behind
        // could make a later assert on it pass falsely.
        EventBus.getDefault().removeAllStickyEvents();
    }

    private static ThemeModel theme(int id, String title) {
        // Tests depend on colors[3] = 0xFF11D6EB and colors[5] = 0xFF11EB37; the theme also fixes
        // the "#102030" background colour and the "line" shape.
        int[] colors = {0xFFEB1111, 0xFF1A11EB, 0xFFEB11DA, 0xFF11D6EB, 0xFFEBDA11, 0xFF11EB37};
        return new ThemeModel(id, title, 5, 20, 10, 10, colors, "line", 0, "#102030", "", 100, 100, 50, 20, 20,
                false, 300, 100, 60, 60, 30, "No", 100, 50, 30, 30, "No");
    }

    // As the themes screen starts the editor: the theme in a Bundle "bundle", the mode in "active".
    private MainJalneTorActivity open(ThemeModel theme, String active) {
        Intent intent = new Intent(app, MainJalneTorActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("theme", theme);
        intent.putExtra("bundle", bundle);
        intent.putExtra("active", active);
        // setup() takes the activity through create, start and resume, so bindings and listeners
        // are ready when open returns.
        return Robolectric.buildActivity(MainJalneTorActivity.class, intent).setup().get();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 200 times, 20 ms apart (about 4 s), idling the main looper each round so
        // results posted from background work reach the views. If the condition is still false
        // afterwards, the assert fails.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private List<Intent> overlayMessages() {
        // Every broadcast the app has sent so far, in order; tests compare sizes before and after
        // an action.
        return shadowOf(app).getBroadcastIntents();
    }

    private long countRows(String where) {
        // Opens the same database name and version the activity uses. Passing "1" as the where
        // clause counts all rows, and try-with-resources closes both cursor and database.
        try (ThemeDatabase db = new ThemeDatabase(app, "ThemeDataBase", null, 1);
             Cursor c = db.getReadableDatabase().rawQuery("SELECT COUNT(*) FROM Themes WHERE " + where, null)) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    private void release(SeekBar bar) {
        // Calls onStopTrackingTouch directly, as lifting a finger would; setProgress alone does
        // not trigger it.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    @Test
    public void barsSetFieldPreviewAndStoredKey() {
        // In "update" mode the button reads Update. Speed is progress halved with integer division
        // (31 gives 15), while the other bars store their progress unchanged.
        MainJalneTorActivity a = open(theme(3, "Mine"), "update");
        assertEquals("Update", a.binding.txtApply.getText().toString());
        assertEquals(10, a.binding.sbSpeed.getProgress());

        a.binding.sbSpeed.setProgress(31);
        assertEquals(15, a.speed);
        assertEquals(15, EventLogger.getInt("speed", a));
        assertEquals(15, a.binding.elvColorLight.lightDrawer.speed);

        a.binding.sbSize.setProgress(42);
        assertEquals(42, a.size);
        assertEquals(42, EventLogger.getInt("size", a));
        assertEquals(42, a.binding.elvColorLight.lightDrawer.size);

        a.binding.sbRadiusBottom.setProgress(70);
        assertEquals(70, a.cornerBottom);
        assertEquals(70, EventLogger.getInt("bottom", a));
        // cornerTop keeps its starting 10 from the theme, so moving the bottom bar changes only
        // the bottom corner.
        assertEquals(10, a.binding.elvColorLight.lightDrawer.cornerTop);
        assertEquals(70, a.binding.elvColorLight.lightDrawer.cornerBottom);

        a.binding.sbHeightNotch.setProgress(80);
        assertEquals(80, a.notchHeight);
        assertEquals(80, EventLogger.getInt("notchheight", a));
        assertEquals(80, a.binding.elvColorLight.lightDrawer.notchHeight);

        a.binding.sbHoleRadiusY.setProgress(150);
        assertEquals(150, a.holeRadiusY);
        assertEquals(150, EventLogger.getInt("holeradiusy", a));
        assertEquals(150, a.binding.elvColorLight.lightDrawer.holeRadiusY);
    }

    @Test
    public void themeWithoutModeOpensAsCreateAndFitsTheSystemBars() {
        // A null mode falls back to "Create" on both the button and the dialog text.
        MainJalneTorActivity a = open(theme(0, "Custom color"), null);
        assertEquals("Create", a.binding.txtApply.getText().toString());
        assertEquals("Create", a.updateText.getText().toString());
        assertTrue(a.binding.getRoot().getFitsSystemWindows());
    }

    @Test
    public void releaseTellsOverlayOnlyWhenChangeWindowManagerIsSet() {
        MainJalneTorActivity a = open(theme(3, "Mine"), "update");
        int before = overlayMessages().size();
        release(a.binding.sbSize);
        assertEquals(before, overlayMessages().size());

        EventLogger.putBoolean("ChangeWindowManager", true, a);
        release(a.binding.sbSpeed);
        release(a.binding.sbWidthTop);
        List<Intent> sent = overlayMessages();
        assertEquals(before + 2, sent.size());
        assertEquals("actionChangeWindowManager", sent.get(before).getAction());
        assertEquals("Border", sent.get(before).getStringExtra("ControlWindow"));
        assertEquals("Notch", sent.get(before + 1).getStringExtra("ControlWindow"));
    }

    @Test
    public void notchHoleAndInfinitySwitchesExcludeEachOther() {
        MainJalneTorActivity a = open(theme(3, "Mine"), "update");
        assertEquals(View.GONE, a.binding.lnControlNotch.getVisibility());

        a.binding.swNotch.setChecked(true);
        assertTrue(a.notchChecked);
        assertTrue(EventLogger.getBoolean("checknotch", a));
        assertTrue(a.binding.elvColorLight.lightDrawer.notchOn);
        assertEquals(View.VISIBLE, a.binding.lnControlNotch.getVisibility());

        a.binding.swHole.setChecked(true);
        assertFalse(a.binding.swNotch.isChecked());
        assertFalse(a.notchChecked);
        assertFalse(EventLogger.getBoolean("checknotch", a));
        assertFalse(a.binding.elvColorLight.lightDrawer.notchOn);
        assertEquals("circle", a.holeSharp);
        assertEquals("circle", a.binding.elvColorLight.lightDrawer.holeShape);

        a.binding.swInfility.setChecked(true);
        assertFalse(a.binding.swHole.isChecked());
        assertEquals("No", EventLogger.getString("holesharp", a));
        assertEquals("infilityU", a.infilitySharp);
        assertEquals("infilityU", a.binding.elvColorLight.lightDrawer.infilityShape);

        a.binding.swNotch.setChecked(true);
        assertFalse(a.binding.swInfility.isChecked());
        assertEquals("No", a.infilitySharp);
        assertEquals("No", EventLogger.getString("infilitysharp", a));
        assertEquals(View.GONE, a.binding.lnControlInfility.getVisibility());
        assertTrue(a.binding.elvColorLight.lightDrawer.notchOn);
    }

    @Test
    public void roundHoleAndInfinityVShapes() {
        MainJalneTorActivity a = open(theme(3, "Mine"), "update");
        a.binding.swHole.setChecked(true);
        a.binding.checkRound.performClick();
        assertEquals("round", a.holeSharp);
        assertEquals("round", EventLogger.getString("holesharp", a));
        assertEquals("round", a.binding.elvColorLight.lightDrawer.holeShape);
        assertFalse(a.binding.checkCircle.isChecked());
        assertEquals(View.VISIBLE, a.binding.lnRound.getVisibility());
        assertEquals(a.getString(R.string.Hole_width), a.binding.txtRadiusX.getText().toString());
        a.binding.checkCircle.performClick();
        assertEquals("circle", a.binding.elvColorLight.lightDrawer.holeShape);
        assertEquals(View.GONE, a.binding.lnRound.getVisibility());

        a.binding.swInfility.setChecked(true);
        assertEquals(View.GONE, a.binding.sbInfilityRadiusB.getVisibility());
        a.binding.checkInfilityV.performClick();
        assertEquals("infilityV", a.infilitySharp);
        assertEquals("infilityV", EventLogger.getString("infilitysharp", a));
        assertEquals("infilityV", a.binding.elvColorLight.lightDrawer.infilityShape);
        assertFalse(a.binding.checkInfilityU.isChecked());
        assertEquals(View.VISIBLE, a.binding.sbInfilityRadiusB.getVisibility());
        a.binding.sbInfilityRadiusB.setProgress(44);
        assertEquals(44, a.binding.elvColorLight.lightDrawer.infilityRadiusBottom);
    }

    @Test
    public void swatchOpensColourDialogAndChooseSetsSwatchColourAndStoredKey() {
        MainJalneTorActivity a = open(theme(3, "Mine"), "update");
        a.binding.imgColor4.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Swatch clicks open an androidx AlertDialog; its positive button applies the dialog's
        // current colour, which must differ from the swatch's starting 0xFF11D6EB.
        assertTrue(dialog.isShowing());
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        int chosen = ((ColorDrawable) a.binding.imgColor4.getBackground()).getColor();
        assertNotEquals(0xFF11D6EB, chosen);
        // Swatch 4 shows colors[3], which onCreate stores under color5.
        assertEquals(chosen, a.colors[3]);
        assertEquals(a.toHexColor(chosen), EventLogger.getString("color5", a));
        // Key "color4" holds "#11EB37", the hex of colors[5], so key numbers and array indexes do
        // not line up one to one.
        assertEquals("#11EB37", EventLogger.getString("color4", a));
        assertEquals(chosen, a.binding.elvColorLight.lightDrawer.colors[3]);
    }

    @Test
    public void shapeIconSetsShapeStoredKeyAndPreviewBitmap() throws Exception {
        MainJalneTorActivity a = open(theme(3, "Mine"), "update");
        // The preview bitmap is built only once a shape icon is picked and appears later, so
        // waitFor polls for it.
        assertNull(a.binding.elvColorLight.lightDrawer.shapeBitmap);
        a.binding.imgTypeHeart.performClick();
        assertEquals("heart", a.shape);
        assertEquals("heart", EventLogger.getString("shape", a));
        waitFor(() -> a.binding.elvColorLight.lightDrawer.shapeBitmap != null);
    }

    @Test
    public void colourAndWallpaperBackgroundButtons() {
        // The wallpaper button sets background 1 and shows the shadow's device colour. The colour
        // button sets 0 and shows the theme's "#102030".
        MainJalneTorActivity a = open(theme(3, "Mine"), "update");
        a.binding.imgWallpaperBG.performClick();
        assertEquals(1, a.background);
        assertEquals(1, EventLogger.getInt("background", a));
        assertEquals(DEVICE_WALLPAPER, ((ColorDrawable) a.binding.imgBackground.getDrawable()).getColor());
        a.binding.imgColorBg.performClick();
        assertEquals(0, a.background);
        assertEquals(0, EventLogger.getInt("background", a));
        assertEquals(Color.parseColor("#102030"), ((ColorDrawable) a.binding.imgBackground.getDrawable()).getColor());
    }

    @Test
    public void pickedPhotoCroppedBecomesBackground() throws Exception {
        // Stored width 1 and height 2 give a 1:2 ratio, which the saved 100×200 crop keeps.
        EventLogger.putInt("width", 1, app);
        EventLogger.putInt("height", 2, app);
        MainJalneTorActivity a = open(theme(3, "Mine"), "update");
        a.binding.imgPhotoBg.performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Two grant entries are passed even though one permission was asked for, then the picker
        // is expected as a chooser started for a result.
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.getAction());

        File photo = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers the picked file's Uri as the picker result; the crop panel opens and loads the
        // image in the background, 200 px wide.
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals(View.VISIBLE, a.binding.lnCrop.getVisibility());
        waitFor(() -> a.binding.imgCrop.getDrawable() instanceof BitmapDrawable);
        assertEquals(200, ((BitmapDrawable) a.binding.imgCrop.getDrawable()).getBitmap().getWidth());

        // Accepting the crop sets background 2 and stores the file path, which must decode to
        // 100×200.
        a.binding.txtYesCrop.performClick();
        assertEquals(View.GONE, a.binding.lnCrop.getVisibility());
        assertEquals(2, a.background);
        assertEquals(2, EventLogger.getInt("background", a));
        assertEquals(a.backgroundLink, EventLogger.getString("backgroundlink", a));
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(a.backgroundLink, size);
        assertEquals(100, size.outWidth);
        assertEquals(200, size.outHeight);
        waitFor(() -> a.binding.imgBackground.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void cropNoClosesPanelAndKeepsBackground() {
        MainJalneTorActivity a = open(theme(3, "Mine"), "update");
        // The panel is forced visible here, and "No" must close it without changing the theme's
        // background 0.
        a.binding.lnCrop.setVisibility(View.VISIBLE);
        a.binding.txtNoCrop.performClick();
        assertEquals(View.GONE, a.binding.lnCrop.getVisibility());
        assertEquals(0, a.background);
    }

    @Test
    public void previewHidesControlsUntilUnchecked() {
        MainJalneTorActivity a = open(theme(3, "Mine"), "update");
        // Apply opens updateDialog, and its preview action closes it and checks checkPreview. That
        // hides the controls as INVISIBLE, and unchecking shows them again.
        a.binding.lnApply.performClick();
        assertTrue(a.updateDialog.isShowing());
        a.previewUpdateText.performClick();
        assertFalse(a.updateDialog.isShowing());
        assertTrue(a.binding.checkPreview.isChecked());
        assertEquals(View.INVISIBLE, a.binding.svControl.getVisibility());
        a.binding.checkPreview.setChecked(false);
        assertEquals(View.VISIBLE, a.binding.svControl.getVisibility());
    }

    @Test
    public void createRefusesEmptyNameAndInsertsNamedTheme() {
        MainJalneTorActivity a = open(theme(0, "Custom color"), "create");
        // Create mode asks for a name before saving. An empty name shows the Enter_theme_name
        // toast, keeps the dialog open and inserts nothing.
        a.binding.sbSize.setProgress(33);
        a.binding.lnApply.performClick();
        a.updateText.performClick();
        assertTrue(a.newThemeDialog.isShowing());

        a.yesButton.performClick();
        assertEquals(a.getString(R.string.Enter_theme_name), ShadowToast.getTextOfLatestToast());
        assertTrue(a.newThemeDialog.isShowing());
        assertFalse(a.isFinishing());
        assertEquals(0, countRows("1"));

        a.feedbackEdit.setText("Sunset");
        a.yesButton.performClick();
        assertTrue(a.isFinishing());
        // Colours are saved as six hex digits without '#' or alpha: 0xFF11D6EB becomes '11D6EB'
        // and "#102030" becomes '102030'. Saving also stores "finish_size" and posts a sticky
        // ThemeChangedEvent.
        assertEquals(1, countRows("title = 'Sunset' AND size = 33 AND color4 = '11D6EB' AND colorBg = '102030'"));
        assertEquals(33, EventLogger.getInt("finish_size", a));
        assertNotNull(EventBus.getDefault().getStickyEvent(ThemeChangedEvent.class));
    }

    @Test
    public void updateRewritesOnlyItsRow() {
        try (ThemeDatabase db = new ThemeDatabase(app, "ThemeDataBase", null, 1)) {
            // Two seeded rows make the theme with Id 2 exist. The update must give it speed 9 (18
            // halved), leave Id 1 untouched and add no row.
            db.executeSql("INSERT INTO Themes (title, speed) VALUES ('First', 5), ('Second', 5)");
        }
        MainJalneTorActivity a = open(theme(2, "Second"), "update");
        a.binding.sbSpeed.setProgress(18);
        a.binding.lnApply.performClick();
        a.updateText.performClick();
        assertTrue(a.isFinishing());
        assertEquals(1, countRows("Id = 2 AND title = 'Second' AND speed = 9"));
        assertEquals(1, countRows("Id = 1 AND title = 'First' AND speed = 5"));
        assertEquals(2, countRows("1"));
    }

    @Test
    public void backAsksFirstAndYesLeaves() {
        MainJalneTorActivity a = open(theme(3, "Mine"), "update");
        // Back only shows a confirmation dialog; the activity finishes after the positive button,
        // with shouldRestartWallpaper left false.
        a.onBackPressed();
        assertFalse(a.isFinishing());
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(exit.isShowing());
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(a.isFinishing());
        assertFalse(a.shouldRestartWallpaper);
    }
}

/*
 * Runs the screen that edits one edge light theme and then saves it. onCreate takes a ThemeModel
 * from the launching intent and copies its settings into public fields. It mirrors those fields
 * under EventLogger keys, feeds them to the EdgeBorderLightView preview and the seek bars, and
 * then attaches listener objects that receive this activity. Shape icons and color swatches are
 * handled in this class. applyAndFinish copies the stored keys to finish_ keys, inserts or updates
 * a row in the Themes table, posts a ThemeChangedEvent and finishes. onStart and onStop tell a
 * running MyWallpaperWindowEdgeService whether the app is in front.
 */
package naveen.mobilescreen.neon.edgeborderlight.activities;

import android.Manifest;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.skydoves.colorpickerview.ColorPickerDialog;
import com.skydoves.colorpickerview.ColorPickerView;
import com.theartofdev.edmodo.cropper.CropImageView;

import app.radio.bitmap.EdgeViewBitmapListener;

import database.ThemeDatabase;

import databinding.EdgeLightBinding;

import app.jalnetor.events.ThemeChangedEvent;

import handlers.ApplyClickListener;
import app.jalnetor.handlers.BackClickListener;
import handlers.BackgroundCheckListener;
import app.jalnetor.handlers.BottomRadiusSeekListener;
import app.jalnetor.handlers.CircleHoleClickListener;
import app.jalnetor.handlers.CloseDialogClickListener;
import handlers.ColorChosenHandler;
import handlers.CornerBottomSeekListener;
import app.jalnetor.handlers.CornerSeekListener;
import handlers.CornerTopSeekListener;
import app.jalnetor.handlers.DialogShowClickListener;
import handlers.DismissColorListener;
import app.jalnetor.handlers.DismissDialogClickListener;
import app.jalnetor.handlers.ExitDialogClickListener;
import app.jalnetor.handlers.HeightSeekListener;
import app.jalnetor.handlers.HoleRadiusSeekListener;
import app.jalnetor.handlers.HoleRadiusYSeekListener;
import app.jalnetor.handlers.HoleShapeCheckListener;
import app.jalnetor.handlers.HoleXSeekListener;
import app.jalnetor.handlers.HoleYSeekListener;
import handlers.ImageClickListener;
import app.jalnetor.handlers.InfilityCheckListener;
import app.jalnetor.handlers.InfilityUClickListener;
import app.jalnetor.handlers.InfilityVClickListener;
import app.jalnetor.handlers.InfilityWidthSeekListener;
import handlers.NewThemeClickListener;
import handlers.NotchBottomSeekListener;
import handlers.NotchHeightSeekListener;
import handlers.NotchRadiusBottomSeekListener;
import handlers.NotchRadiusTopSeekListener;
import handlers.NotchSwitchListener;
import handlers.NotchTopSeekListener;
import handlers.PreviewUpdateClickListener;
import app.jalnetor.handlers.RadiusSeekListener;
import handlers.ResetClickListener;
import app.jalnetor.handlers.RoundHoleClickListener;
import app.jalnetor.handlers.SaveThemeClickListener;
import handlers.ShowColorsClickListener;
import handlers.SizeSeekListener;
import app.jalnetor.handlers.SlideHideClickListener;
import handlers.SpeedSeekListener;
import app.jalnetor.handlers.UpdateClickListener;

import java.util.List;
import java.util.Objects;

import model.ThemeModel;

import naveen.mobilescreen.neon.edgeborderlight.R;
import naveen.mobilescreen.neon.edgeborderlight.views.CustomEdgeImage;
import naveen.mobilescreen.neon.edgeborderlight.views.EdgeBorderLightView;
import naveen.mobilescreen.neon.edgeborderlight.views.SquareEdgeImageView;
import naveen.mobilescreen.neon.edgeborderlight.windowmanager.MyWallpaperWindowEdgeService;

import tasks.BitmapLoadTask;

import app.jalnetor.utils.EventLogger;

import org.greenrobot.eventbus.EventBus;

/**
 * Every handler built in onCreate receives this activity, and the settings fields below are
 * public, so a handler object can reach them. onCreate fills all of them before it attaches any
 * listener.
 */
@SuppressLint({"WrongConstant", "ResourceType"})
public class MainJalneTorActivity extends AppCompatActivity {

    // Request code that openImagePicker passes to startActivityForResult. onActivityResult starts
    // the crop flow only when the code matches and the result is RESULT_OK.
    private static final int IMAGE_PICK_CODE = 1234;
    // Request code for the storage permission request. onRequestPermissionsResult ignores any
    // other code.
    private static final int STORAGE_PERMISSION_CODE = 56789;

    public boolean reserved = false;
    // Whether the notch cut-out is on. It comes from themeModel.notchCheck, drives the visibility
    // of lnControlNotch, and insertTheme and updateTheme store it as 1 or 0 in the notchCheck
    // column.
    public boolean notchChecked = false;
    // Holds every view found in onCreate. It stays null until onCreate builds it, so no method
    // here that reads it can run earlier.
    public EdgeLightBinding binding;
    /*
     * Notch setting  */
    public int notchTop;
    // notchTop and notchBottom are shown on sbWidthTop and sbWidthBottom. Both bars are capped at
    // half the screen width minus 200 px, and a larger saved value appears as a full bar while the
    // field keeps the saved number.
    public int notchBottom;
    // Shown on sbHeightNotch, which onCreate caps at 150.
    public int notchHeight;
    public int notchRadiusTop;
    public int notchRadiusBottom;
    // onCreate handles the values "No", "circle" and "round". A null from the theme becomes "No"
    // before it reaches setHole and the save methods.
    public String holeSharp;
    // Hole centre in pixels. sbCenterX runs from 0 to the screen width and sbCenterY (holeY) from
    // 0 to the screen height.
    public int holeX;
    public int holeY;
    // holeRadius and holeRadiusY sit on bars with a maximum of 200; insertTheme and updateTheme
    // write holeRadius to the holeRadiusX column.
    public int holeRadius;
    public int holeRadiusY;
    // Shown on sbHoleCorner, which is capped at 70. That bar is visible only for the "round" hole.
    public int holeCorner;
    // onCreate handles the values "No", "infilityU" and "infilityV". A null becomes "No" before
    // setInfility is called.
    public String infilitySharp;
    // infilityWidth is shown on a bar capped at 150, while infilityHeight and both radii use bars
    // capped at 100.
    public int infilityWidth;
    public int infilityHeight;
    public int infilityRadiusTop;
    public int infilityRadiusBottom;
    public int size;
    // Held at half the seek bar scale: onCreate sets sbSpeed to speed * 2, so a stored speed of 6
    // shows as progress 12.
    public int speed;
    public int cornerTop;
    public int cornerBottom;
    // Six packed ARGB ints. Indices 0 to 5 are read directly in onCreate, insertTheme and
    // updateTheme, so the array needs at least six entries.
    public int[] colors;
    // Key of the chosen light shape. Each icon listener in setShapeListeners sets it, and
    // updateShapePreview matches it against its switch cases.
    public String shape;
    public int background;
    // A color string beginning with '#'. insertTheme and updateTheme drop that first character
    // with substring(1), so it must be non-null and non-empty when a save runs.
    public String backgroundColor;
    public String backgroundLink;
    // Built once in onCreate. onBackPressed calls show() on it, and AlertDialog.Builder.show
    // creates a new dialog on each call.
    public AlertDialog.Builder exitDialog;
    // Holds edtFeedback and the yes and no buttons. It uses the FullHeightDialog style and cannot
    // be dismissed by touching outside it.
    public Dialog newThemeDialog;
    // Opened in onCreate with the name "ThemeDataBase" and version 1. insertTheme and updateTheme
    // send their SQL text through it.
    public ThemeDatabase themeDatabase;
    // Dialog whose title and confirm label onCreate switches between update and create wording,
    // based on activeAction.
    public Dialog updateDialog;
    /*layout */
    public EditText feedbackEdit;
    public Button noButton;
    public Button yesButton;
    // Id of the loaded theme. updateTheme uses it in its WHERE clause, so it must be set before an
    // update is saved.
    public int themeId;
    // Only the exact value "update" selects the update wording and updateTheme; any other value,
    // including "", leads to insertTheme.
    public String activeAction = "";
    // onCreate sets this from the theme only in update mode. In create mode it stays "" as far as
    // this class is concerned, and that is the value insertTheme would write.
    public String themeTitle = "";
    public TextView titleUpdateText;
    public TextView dismissUpdateText;
    public TextView previewUpdateText;
    public TextView updateText;
    // Starts true. onStop sends the "actionsetlivewallpaper" broadcast only while this is true,
    // and onBackPressed clears it on the saving path.
    public boolean shouldRestartWallpaper = true;
    // applyAndFinish sets this before it saves. From then on, back goes straight to the system
    // instead of showing the exit dialog.
    public boolean saving = false;
    // Checked by checkPermissionAndPickImage, onRequestPermissionsResult and onResume. When it is
    // true, those methods reload the background rather than open the picker.
    public boolean hasStoragePermission = false;
    // Holds the key "color1" to "color6" of the swatch that opened the color picker last, set just
    // before showColorPicker runs.
    public String pendingColorKey = "";
    // Time in milliseconds of the last click that isClickTooFast accepted. It starts at 0, so the
    // first click is always accepted.
    public long lastClickTime = 0L;

    // While saving, back is passed to the system and the wallpaper restart broadcast in onStop is
    // turned off. Otherwise only the exit confirmation appears, and super is not called, so back
    // alone never closes this screen.
    @Override
    public void onBackPressed() {
        if (saving) {
            shouldRestartWallpaper = false;
            super.onBackPressed();
        } else {
            exitDialog.show();
        }
    }

    // Steps run in a fixed order: window flags, view lookup and binding, theme fields, EventLogger
    // mirror, preview and seek bar state, dialogs, then listeners. Bars and switches get their
    // initial progress and checked state before their listeners are attached, so loading a theme
    // does not fire the seek or switch handlers.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        z0.a_2.e(this);
        super.onCreate(savedInstanceState);
        // From Lollipop on, the window draws its own system bar backgrounds with a transparent
        // status bar and a translucent navigation bar. Older versions only get a translucent
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // The layout is inflated with no parent and set as the content view below. The root of
        // activity_main_jalnetor must be a RelativeLayout for that cast to work.
        View root = getLayoutInflater().inflate(R.layout.activity_main_jalnetor, null, false);
        // Each lookup goes through findRequiredView. A layout missing any of these IDs therefore
        // fails here with a NullPointerException that names the resource, not later when the view
        // is first used.
        CheckBox checkCircle = findRequiredView(root, R.id.checkCircle);
        CheckBox checkInfilityU = findRequiredView(root, R.id.checkInfilityU);
        CheckBox checkInfilityV = findRequiredView(root, R.id.checkInfilityV);
        CheckBox checkPreview = findRequiredView(root, R.id.checkPreview);
        CheckBox checkRound = findRequiredView(root, R.id.checkRound);
        EdgeBorderLightView elvColorLight = findRequiredView(root, R.id.elvColorLight);
        CustomEdgeImage imgBackground = findRequiredView(root, R.id.imgBackground);
        SquareEdgeImageView imgColor1 = findRequiredView(root, R.id.imgColor1);
        SquareEdgeImageView imgColor2 = findRequiredView(root, R.id.imgColor2);
        SquareEdgeImageView imgColor3 = findRequiredView(root, R.id.imgColor3);
        SquareEdgeImageView imgColor4 = findRequiredView(root, R.id.imgColor4);
        SquareEdgeImageView imgColor5 = findRequiredView(root, R.id.imgColor5);
        SquareEdgeImageView imgColor6 = findRequiredView(root, R.id.imgColor6);
        ImageView imgColorBg = findRequiredView(root, R.id.imgColorBg);
        CropImageView imgCrop = findRequiredView(root, R.id.imgCrop);
        ImageView imgPhotoBg = findRequiredView(root, R.id.imgPhotoBg);
        ImageView imgTypeDot = findRequiredView(root, R.id.imgTypeDot);
        ImageView imgTypeHeart = findRequiredView(root, R.id.imgTypeHeart);
        ImageView imgTypeLine = findRequiredView(root, R.id.imgTypeLine);
        ImageView imgTypeMoon = findRequiredView(root, R.id.imgTypeMoon);
        ImageView imgTypeSnow = findRequiredView(root, R.id.imgTypeSnow);
        ImageView imgTypeSun = findRequiredView(root, R.id.imgTypeSun);
        ImageView imgTypeart1 = findRequiredView(root, R.id.imgTypeart1);
        ImageView imgTypeart2 = findRequiredView(root, R.id.imgTypeart2);
        ImageView imgTypeart3 = findRequiredView(root, R.id.imgTypeart3);
        ImageView imgTypeart4 = findRequiredView(root, R.id.imgTypeart4);
        ImageView imgTypebird = findRequiredView(root, R.id.imgTypebird);
        ImageView imgTypeblade = findRequiredView(root, R.id.imgTypeblade);
        ImageView imgTypebutterfly = findRequiredView(root, R.id.imgTypebutterfly);
        ImageView imgTypechirismis = findRequiredView(root, R.id.imgTypechirismis);
        ImageView imgTypeclouds = findRequiredView(root, R.id.imgTypeclouds);
        ImageView imgTypedolphin = findRequiredView(root, R.id.imgTypedolphin);
        ImageView imgTypedragon = findRequiredView(root, R.id.imgTypedragon);
        ImageView imgTypeemoji = findRequiredView(root, R.id.imgTypeemoji);
        ImageView imgTypeflower = findRequiredView(root, R.id.imgTypeflower);
        ImageView imgTypeflowerart1 = findRequiredView(root, R.id.imgTypeflowerart1);
        ImageView imgTypeflowerart2 = findRequiredView(root, R.id.imgTypeflowerart2);
        ImageView imgTypefoot = findRequiredView(root, R.id.imgTypefoot);
        ImageView imgTypehand = findRequiredView(root, R.id.imgTypehand);
        ImageView imgTypeic25 = findRequiredView(root, R.id.imgTypeic25);
        ImageView imgTypeic26 = findRequiredView(root, R.id.imgTypeic26);
        ImageView imgTypeic27 = findRequiredView(root, R.id.imgTypeic27);
        ImageView imgTypeic28 = findRequiredView(root, R.id.imgTypeic28);
        ImageView imgTypeic29 = findRequiredView(root, R.id.imgTypeic29);
        ImageView imgTypeic30 = findRequiredView(root, R.id.imgTypeic30);
        ImageView imgTypeic31 = findRequiredView(root, R.id.imgTypeic31);
        ImageView imgTypeic32 = findRequiredView(root, R.id.imgTypeic32);
        ImageView imgTypeic33 = findRequiredView(root, R.id.imgTypeic33);
        ImageView imgTypeic34 = findRequiredView(root, R.id.imgTypeic34);
        ImageView imgTypemoon1 = findRequiredView(root, R.id.imgTypemoon1);
        ImageView imgTypeskull = findRequiredView(root, R.id.imgTypeskull);
        ImageView imgTypeskull2 = findRequiredView(root, R.id.imgTypeskull2);
        ImageView imgTypespaceship = findRequiredView(root, R.id.imgTypespaceship);
        ImageView imgTypestar = findRequiredView(root, R.id.imgTypestar);
        ImageView imgTypetree = findRequiredView(root, R.id.imgTypetree);
        ImageView imgWallpaperBG = findRequiredView(root, R.id.imgWallpaperBG);
        LinearLayout lnApply = findRequiredView(root, R.id.lnApply);
        LinearLayout lnBack = findRequiredView(root, R.id.lnBack);
        LinearLayout lnBottom = findRequiredView(root, R.id.lnBottom);
        LinearLayout lnControl = findRequiredView(root, R.id.lnControl);
        LinearLayout lnControlHole = findRequiredView(root, R.id.lnControlHole);
        LinearLayout lnControlInfility = findRequiredView(root, R.id.lnControlInfility);
        LinearLayout lnControlNotch = findRequiredView(root, R.id.lnControlNotch);
        LinearLayout lnCrop = findRequiredView(root, R.id.lnCrop);
        LinearLayout lnHole = findRequiredView(root, R.id.lnHole);
        LinearLayout lnInfility = findRequiredView(root, R.id.lnInfility);
        LinearLayout lnNotch = findRequiredView(root, R.id.lnNotch);
        LinearLayout lnPreview = findRequiredView(root, R.id.lnPreview);
        LinearLayout lnRound = findRequiredView(root, R.id.lnRound);
        SeekBar sbCenterX = findRequiredView(root, R.id.sbCenterX);
        SeekBar sbCenterY = findRequiredView(root, R.id.sbCenterY);
        SeekBar sbHeightNotch = findRequiredView(root, R.id.sbHeightNotch);
        SeekBar sbHoleCorner = findRequiredView(root, R.id.sbHoleCorner);
        SeekBar sbHoleRadius = findRequiredView(root, R.id.sbHoleRadius);
        SeekBar sbHoleRadiusY = findRequiredView(root, R.id.sbHoleRadiusY);
        SeekBar sbInfilityHeight = findRequiredView(root, R.id.sbInfilityHeight);
        SeekBar sbInfilityRadius = findRequiredView(root, R.id.sbInfilityRadius);
        SeekBar sbInfilityRadiusB = findRequiredView(root, R.id.sbInfilityRadiusB);
        SeekBar sbInfilityWidth = findRequiredView(root, R.id.sbInfilityWidth);
        SeekBar sbNotchRadiusBottom = findRequiredView(root, R.id.sbNotchRadiusBottom);
        SeekBar sbNotchRadiusTop = findRequiredView(root, R.id.sbNotchRadiusTop);
        SeekBar sbRadiusBottom = findRequiredView(root, R.id.sbRadiusBottom);
        SeekBar sbRadiusTop = findRequiredView(root, R.id.sbRadiusTop);
        SeekBar sbSize = findRequiredView(root, R.id.sbSize);
        SeekBar sbSpeed = findRequiredView(root, R.id.sbSpeed);
        SeekBar sbWidthBottom = findRequiredView(root, R.id.sbWidthBottom);
        SeekBar sbWidthTop = findRequiredView(root, R.id.sbWidthTop);
        ScrollView svControl = findRequiredView(root, R.id.svControl);
        Switch swHole = findRequiredView(root, R.id.swHole);
        Switch swInfility = findRequiredView(root, R.id.swInfility);
        Switch swNotch = findRequiredView(root, R.id.swNotch);
        TextView txtApply = findRequiredView(root, R.id.txtApply);
        TextView txtCorner = findRequiredView(root, R.id.txtCorner);
        TextView txtInfilityRadiusB = findRequiredView(root, R.id.txtInfilityRadiusB);
        TextView txtMoreType = findRequiredView(root, R.id.txtMoreType);
        TextView txtNoCrop = findRequiredView(root, R.id.txtNoCrop);
        TextView txtRadiusX = findRequiredView(root, R.id.txtRadiusX);
        TextView txtYesCrop = findRequiredView(root, R.id.txtYesCrop);
        RelativeLayout rootLayout = (RelativeLayout) root;
        // The binding constructor takes the views by position. Arguments of the same type, such as
        // the many ImageViews, would be swapped without any error if their order changed.
        binding = new EdgeLightBinding(rootLayout, checkCircle, checkInfilityU, checkInfilityV, checkPreview,
                checkRound, elvColorLight, imgBackground, imgColor1, imgColor2, imgColor3, imgColor4, imgColor5,
                imgColor6, imgColorBg, imgCrop, imgPhotoBg, imgTypeDot, imgTypeHeart, imgTypeLine, imgTypeMoon,
                imgTypeSnow, imgTypeSun, imgTypeart1, imgTypeart2, imgTypeart3, imgTypeart4, imgTypebird,
                imgTypeblade, imgTypebutterfly, imgTypechirismis, imgTypeclouds, imgTypedolphin, imgTypedragon,
                imgTypeemoji, imgTypeflower, imgTypeflowerart1, imgTypeflowerart2, imgTypefoot, imgTypehand,
                imgTypeic25, imgTypeic26, imgTypeic27, imgTypeic28, imgTypeic29, imgTypeic30, imgTypeic31,
                imgTypeic32, imgTypeic33, imgTypeic34, imgTypemoon1, imgTypeskull, imgTypeskull2, imgTypespaceship,
                imgTypestar, imgTypetree, imgWallpaperBG, lnApply, lnBack, lnBottom, lnControl, lnControlHole,
                lnControlInfility, lnControlNotch, lnCrop, lnHole, lnInfility, lnNotch, lnPreview, lnRound,
                sbCenterX, sbCenterY, sbHeightNotch, sbHoleCorner, sbHoleRadius, sbHoleRadiusY, sbInfilityHeight,
                sbInfilityRadius, sbInfilityRadiusB, sbInfilityWidth, sbNotchRadiusBottom, sbNotchRadiusTop,
                sbRadiusBottom, sbRadiusTop, sbSize, sbSpeed, sbWidthBottom, sbWidthTop, svControl, swHole,
                swInfility, swNotch, txtApply, txtCorner, txtInfilityRadiusB, txtMoreType, txtNoCrop, txtRadiusX,
                txtYesCrop);
        setContentView(rootLayout);
        // After setContentView, android.R.id.content holds rootLayout. Setting fitsSystemWindows
        // pads it for the system bars that the flags above made see-through, and clipToPadding
        // keeps its children inside that padding.
        ViewGroup parent = findViewById(android.R.id.content);
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View childView = parent.getChildAt(i);
            if (childView instanceof ViewGroup) {
                childView.setFitsSystemWindows(true);
                ((ViewGroup) childView).setClipToPadding(true);
            }
        }
        Intent intent = getIntent();
        ThemeModel themeModel = null;
        // The theme arrives as a Serializable under "theme" inside the "bundle" extra. The mode
        // arrives as a separate "active" string extra on the intent itself.
        Bundle bundle = intent.getBundleExtra("bundle");
        if (bundle != null) {
            themeModel = (ThemeModel) bundle.getSerializable("theme");
            // activeAction is replaced by the "active" extra, or "" when there is none. The value
            // "update" edits the theme with themeId; any other value creates a new theme.
            activeAction = Objects.toString(intent.getStringExtra("active"), "");
            if (activeAction.equals("update")) {
                binding.txtApply.setText(getResources().getString(R.string.text_update));
                // The title is taken only in update mode, so updateTheme rewrites the title the
                // theme already had.
                themeTitle = themeModel.title;
            } else {
                binding.txtApply.setText(getResources().getString(R.string.text_create));
            }
            // themeId is read in both modes, but only updateTheme uses it.
            themeId = themeModel.id;
        }
        // From here on, handlers and the save methods work on these fields, not on themeModel.
        notchChecked = themeModel.notchCheck;
        notchTop = themeModel.notchTop;
        notchBottom = themeModel.notchBottom;
        notchRadiusTop = themeModel.notchRadiusTop;
        notchRadiusBottom = themeModel.notchRadiusBottom;
        notchHeight = themeModel.notchHeight;
        holeSharp = themeModel.holeSharp;
        holeX = themeModel.holeX;
        holeY = themeModel.holeY;
        holeRadius = themeModel.holeRadius;
        holeRadiusY = themeModel.holeRadiusY;
        holeCorner = themeModel.holeCorner;
        infilitySharp = themeModel.infilitySharp;
        infilityWidth = themeModel.infilityWidth;
        infilityHeight = themeModel.infilityHeight;
        infilityRadiusTop = themeModel.infilityRadiusTop;
        infilityRadiusBottom = themeModel.infilityRadiusBottom;
        size = themeModel.size;
        speed = themeModel.speed;
        cornerTop = themeModel.cornerTop;
        cornerBottom = themeModel.cornerBottom;
        colors = themeModel.colors;
        shape = themeModel.shape;
        background = themeModel.background;
        backgroundColor = themeModel.backgroundColor;
        backgroundLink = themeModel.backgroundLink;
        // Each setting is also put under a lower-case key. applyAndFinish reads the same keys back
        // and copies them to finish_ keys, so a key renamed here must be renamed there too.
        EventLogger.putInt("size", size, this);
        EventLogger.putInt("top", cornerTop, this);
        EventLogger.putInt("bottom", cornerBottom, this);
        /*Notch setting*/
        EventLogger.putInt("notchtop", notchTop, this);
        EventLogger.putInt("notchradiustop", notchRadiusTop, this);
        EventLogger.putInt("notchradiusbottom", notchRadiusBottom, this);
        EventLogger.putInt("notchbottom", notchBottom, this);
        EventLogger.putInt("notchheight", notchHeight, this);
        /*Hole setting*/
        EventLogger.putInt("holex", holeX, this);
        EventLogger.putInt("holey", holeY, this);
        EventLogger.putInt("holeradius", holeRadius, this);
        EventLogger.putInt("holeradiusy", holeRadiusY, this);
        EventLogger.putInt("holecorner", holeCorner, this);

        /*Infitly Hole*/
        EventLogger.putInt("infilitywidth", infilityWidth, this);
        EventLogger.putInt("infilityheight", infilityHeight, this);
        EventLogger.putInt("infilityradius", infilityRadiusTop, this);
        EventLogger.putInt("infilityradiusb", infilityRadiusBottom, this);
        /*String*/
        EventLogger.putString(this, "holesharp", holeSharp);
        EventLogger.putString(this, "infilitysharp", infilitySharp);
        EventLogger.putInt("speed", speed, this);
        EventLogger.putBoolean("checknotch", notchChecked, this);
        EventLogger.putString(this, "shape", shape);
        EventLogger.putInt("background", background, this);
        EventLogger.putString(this, "backgroundcolor", backgroundColor);
        EventLogger.putString(this, "backgroundlink", backgroundLink);
        // Shows the theme's background behind the preview, using the same three values that the
        // permission and resume paths pass again.
        binding.imgBackground.loadBackground(this.background, this.backgroundColor, this.backgroundLink);

        // A running overlay service is told by broadcast to redraw with ControlWindow "All".
        // updateShapePreview later sends the narrower "Border" value.
        if (isServiceRunning(MyWallpaperWindowEdgeService.class)) {
            Intent changeWindowManager = new Intent("actionChangeWindowManager");
            changeWindowManager.putExtra("ControlWindow", "All");
            this.sendBroadcast(changeWindowManager);
        }
        /**
         * mau   */
        binding.imgColor1.setBackgroundColor(Color.parseColor(toHexColor(colors[0])));
        binding.imgColor2.setBackgroundColor(Color.parseColor(toHexColor(colors[1])));
        binding.imgColor3.setBackgroundColor(Color.parseColor(toHexColor(colors[2])));
        binding.imgColor4.setBackgroundColor(Color.parseColor(toHexColor(colors[3])));
        binding.imgColor5.setBackgroundColor(Color.parseColor(toHexColor(colors[4])));
        binding.imgColor6.setBackgroundColor(Color.parseColor(toHexColor(colors[5])));
        // Colors are put as "#RRGGBB" strings, and applyAndFinish reads them back by these keys.
        EventLogger.putString(this, "color1", toHexColor(colors[0]));
        EventLogger.putString(this, "color2", toHexColor(colors[1]));
        EventLogger.putString(this, "color3", toHexColor(colors[2]));
        EventLogger.putString(this, "color5", toHexColor(colors[3]));
        EventLogger.putString(this, "color6", toHexColor(colors[4]));
        EventLogger.putString(this, "color4", toHexColor(colors[5]));

        // The preview gets the full color array before updateShapePreview loads the shape bitmap
        // into it.
        binding.elvColorLight.lightDrawer.setColors(colors);
        // Switching on a null String throws NullPointerException, so shape must be non-null when
        // this runs. An unknown key highlights no icon.
        updateShapePreview();

        /**design out notch*/
        binding.swNotch.setChecked(notchChecked);
        binding.lnControlNotch.setVisibility(View.VISIBLE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidthPx = displayMetrics.widthPixels;
        // This is half the screen width in pixels minus 200. On a
        // 1080 px wide screen it gives 540 - 200 = 340 as the limit for both notch width bars.
        int maxValuenotch = screenWidthPx / 2 - 200;

        binding.sbWidthTop.setMax(maxValuenotch);
        binding.sbWidthBottom.setMax(maxValuenotch);
        binding.sbHeightNotch.setMax(150);

        // SeekBar clamps progress to its range. On a 1080 px screen a saved notchTop of 400 shows
        // as 340, while the field still holds 400 until a handler changes it.
        binding.sbWidthTop.setProgress(notchTop);
        binding.sbWidthBottom.setProgress(notchBottom);
        binding.sbNotchRadiusTop.setProgress(notchRadiusTop);
        binding.sbNotchRadiusBottom.setProgress(notchRadiusBottom);
        binding.sbHeightNotch.setProgress(notchHeight);

        // The notch controls stay visible only while the notch is on; this overrides the VISIBLE
        // state set a few steps earlier.
        if (!notchChecked) {
            binding.lnControlNotch.setVisibility(View.GONE);
        } else {
            binding.lnControlNotch.setVisibility(View.VISIBLE);
        }
        // The preview gets the field values, not the clamped bar progress.
        binding.elvColorLight.setNotch(notchChecked, notchTop, notchBottom, notchHeight, notchRadiusTop, notchRadiusBottom);

        /*design out hole*/
        if(holeSharp == null){
            holeSharp = "No";
        }else {
            // With no hole, the panel is hidden, "round" is unchecked and "circle" is checked.
            if(holeSharp.equals("No")){
                binding.swHole.setChecked(false);
                binding.lnControlHole.setVisibility(View.GONE);
                if(binding.checkRound.isChecked()){
                    binding.checkRound.setChecked(false);
                }
                binding.lnRound.setVisibility(View.GONE);
                binding.checkCircle.setChecked(true);
            }else {
                binding.swHole.setChecked(true);
                binding.lnControlHole.setVisibility(View.VISIBLE);
                // "circle" uses one radius label and hides the corner controls. "round" relabels
                // the radius bar as a width and shows the corner controls. Any other non-"No"
                // value turns the switch on but leaves the check boxes as they are in the layout.
                if(holeSharp.equals("circle")){
                    binding.txtRadiusX.setText(getResources().getString(R.string.txt_hole_radius));
                    binding.checkCircle.setChecked(true);
                    binding.checkRound.setChecked(false);
                    binding.lnRound.setVisibility(View.GONE);
                    binding.txtCorner.setVisibility(View.GONE);
                    binding.sbHoleCorner.setVisibility(View.GONE);
                }else if(holeSharp.equals("round")){
                    binding.txtRadiusX.setText(getResources().getString(R.string.hole_width));
                    binding.lnRound.setVisibility(View.VISIBLE);
                    binding.txtCorner.setVisibility(View.VISIBLE);
                    binding.sbHoleCorner.setVisibility(View.VISIBLE);
                    binding.checkCircle.setChecked(false);
                    binding.checkRound.setChecked(true);
                }
            }
        }
        /**Desgin seekbar hole*/
        DisplayMetrics displayMetrics2 = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics2);
        int screenWidth = displayMetrics2.widthPixels;
        int screenHeight = displayMetrics2.heightPixels;
        binding.sbCenterX.setMax(screenWidth);
        binding.sbCenterX.setProgress(holeX);
        binding.sbCenterY.setMax(screenHeight);
        binding.sbCenterY.setProgress(holeY);
        binding.sbHoleRadius.setMax(200);
        binding.sbHoleRadiusY.setMax(200);
        binding.sbHoleRadiusY.setProgress(holeRadiusY);
        binding.sbHoleRadius.setProgress(holeRadius);
        binding.sbHoleCorner.setMax(70);
        binding.sbHoleCorner.setProgress(holeCorner);
        /**Design ui holeshape*/
        binding.elvColorLight.setHole(holeSharp, holeX, holeY, holeRadius, holeRadiusY, holeCorner);
        /*design infinity*/
        if(infilitySharp == null){
            infilitySharp = "No";
        }else {
           if(infilitySharp.equals("No")){
               binding.swInfility.setChecked(false);
               binding.lnControlInfility.setVisibility(View.GONE);
               if(binding.checkInfilityV.isChecked()){
                   binding.checkInfilityV.setChecked(false);
               }
               binding.checkInfilityU.setChecked(true);
           }else {
               binding.swInfility.setChecked(true);
               binding.lnControlInfility.setVisibility(View.VISIBLE);
              // "infilityU" hides the bottom radius label and bar; "infilityV" shows them. Any
              // other value only turns the switch on.
              if(infilitySharp.equals("infilityU")){
                  binding.txtInfilityRadiusB.setVisibility(View.GONE);
                  binding.sbInfilityRadiusB.setVisibility(View.GONE);
                  binding.checkInfilityU.setChecked(true);
                  binding.checkInfilityV.setChecked(false);
              }else if(infilitySharp.equals("infilityV")){
                  binding.checkInfilityU.setChecked(false);
                  binding.checkInfilityV.setChecked(true);
                  binding.txtInfilityRadiusB.setVisibility(View.VISIBLE);
                  binding.sbInfilityRadiusB.setVisibility(View.VISIBLE);
              }
           }
        }
        /**Design seekbar Intfilty hole*/
        binding.sbInfilityWidth.setMax(150);
        binding.sbInfilityHeight.setMax(100);
        binding.sbInfilityRadius.setMax(100);
        binding.sbInfilityRadiusB.setMax(100);
        binding.sbInfilityWidth.setProgress(infilityWidth);
        binding.sbInfilityHeight.setProgress(infilityHeight);
        binding.sbInfilityRadius.setProgress(infilityRadiusTop);
        binding.sbInfilityRadiusB.setProgress(infilityRadiusBottom);
        binding.elvColorLight.setInfility(infilitySharp, infilityWidth, infilityHeight, infilityRadiusTop, infilityRadiusBottom);
        binding.sbSize.setProgress(size);
        // The bar holds double the speed, while the drawer below gets the unscaled value.
        binding.sbSpeed.setProgress(speed * 2);
        binding.sbRadiusTop.setProgress(cornerTop);
        binding.sbRadiusBottom.setProgress(cornerBottom);
        // The drawer gets the field values directly, even when a bar clamped the value it shows.
        binding.elvColorLight.lightDrawer.setSize(size);
        binding.elvColorLight.lightDrawer.setSpeed(speed);
        binding.elvColorLight.lightDrawer.setCorners(cornerTop, cornerBottom);

        themeDatabase = new ThemeDatabase(MainJalneTorActivity.this, "ThemeDataBase", null, 1);
        // A counter under "time_counter_rate" goes up by one on each onCreate, including
        // recreations. A stored 3 becomes 4.
        int timeRate = EventLogger.getInt("time_counter_rate", this);
        timeRate = timeRate + 1;
        EventLogger.putInt("time_counter_rate", timeRate, this);
        // The positive button uses ExitDialogClickListener and the negative one uses
        // DismissDialogClickListener; each is built with this activity.
        exitDialog = new AlertDialog.Builder(this, R.style.MyDialogTheme);
        exitDialog.setTitle(R.string.text_exit_confirm);
        exitDialog.setPositiveButton(R.string.text_yes, new ExitDialogClickListener(this));
        exitDialog.setNegativeButton(R.string.text_no, new DismissDialogClickListener(this));
        // updateDialog cannot be dismissed by touching outside it. It is 90 percent of the screen
        // width, for example (int)(1080 * 0.9) = 972 px, and its window background is transparent
        // so only the layout's own drawing shows.
        updateDialog = new Dialog(this);
        updateDialog.setContentView(R.layout.dialog_update_theme_edge);
        updateDialog.setCanceledOnTouchOutside(false);
        DisplayMetrics displayMetrics3 = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics3);
        // requireNonNull throws if the dialog has no window, and it stops before the background
        // call on the next line.
        Objects.requireNonNull(updateDialog.getWindow()).setLayout((int) (displayMetrics3.widthPixels * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
        updateDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        titleUpdateText = updateDialog.findViewById(R.id.txtTitleUpdate);
        dismissUpdateText = updateDialog.findViewById(R.id.txtDismissUpdate);
        previewUpdateText = updateDialog.findViewById(R.id.txtPreviewUpdate);
        updateText = updateDialog.findViewById(R.id.txtUpdate);
        // The same "update" test as above, applied to the dialog's title and confirm label.
        if (activeAction.equals("update")) {
            titleUpdateText.setText(R.string.text_update_theme);
            updateText.setText(R.string.text_update);
        } else {
            titleUpdateText.setText(R.string.text_add_theme);
            updateText.setText(R.string.text_create);
        }
        // The dismiss, preview and confirm texts each get a handler holding this activity.
        dismissUpdateText.setOnClickListener(new SlideHideClickListener(this));
        previewUpdateText.setOnClickListener(new PreviewUpdateClickListener(this));
        updateText.setOnClickListener(new UpdateClickListener(this));
        // Sized and made transparent the same way as updateDialog, but built with the
        // FullHeightDialog style.
        newThemeDialog = new Dialog(this, R.style.FullHeightDialog);
        newThemeDialog.setContentView(R.layout.dialog_new_theme_edge);
        newThemeDialog.setCanceledOnTouchOutside(false);
        DisplayMetrics displayMetrics4 = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics4);
        Objects.requireNonNull(newThemeDialog.getWindow()).setLayout((int) (displayMetrics4.widthPixels * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
        newThemeDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        feedbackEdit = newThemeDialog.findViewById(R.id.edtFeedback);
        noButton = newThemeDialog.findViewById(R.id.txtNO);
        yesButton = newThemeDialog.findViewById(R.id.txtYes);
        // The yes and no buttons come from newThemeDialog's layout, so they are null if that
        // layout lacks txtNO or txtYes.
        noButton.setOnClickListener(new CloseDialogClickListener(this));
        yesButton.setOnClickListener(new SaveThemeClickListener(this));
        // checkPreview reacts to checked changes, not clicks. lnApply opens a dialog through
        // DialogShowClickListener rather than saving right away.
        binding.checkPreview.setOnCheckedChangeListener(new BackgroundCheckListener(this));
        binding.lnBack.setOnClickListener(new BackClickListener(this));
        binding.txtNoCrop.setOnClickListener(new NewThemeClickListener(this));
        binding.txtYesCrop.setOnClickListener(new ShowColorsClickListener(this));
        binding.lnApply.setOnClickListener(new DialogShowClickListener(this));
        //Notch design
        binding.swNotch.setOnCheckedChangeListener(new NotchSwitchListener(this));
        binding.sbWidthTop.setOnSeekBarChangeListener(new NotchTopSeekListener(this));
        binding.sbWidthBottom.setOnSeekBarChangeListener(new NotchBottomSeekListener(this));
        binding.sbHeightNotch.setOnSeekBarChangeListener(new NotchHeightSeekListener(this));
        binding.sbNotchRadiusTop.setOnSeekBarChangeListener(new NotchRadiusTopSeekListener(this));
        binding.sbNotchRadiusBottom.setOnSeekBarChangeListener(new NotchRadiusBottomSeekListener(this));
        //Hole design
        binding.swHole.setOnCheckedChangeListener(new HoleShapeCheckListener(this));
        binding.checkCircle.setOnClickListener(new CircleHoleClickListener(this));
        binding.checkRound.setOnClickListener(new RoundHoleClickListener(this));
        binding.sbCenterX.setOnSeekBarChangeListener(new HoleXSeekListener(this));
        binding.sbCenterY.setOnSeekBarChangeListener(new HoleYSeekListener(this));
        binding.sbHoleRadius.setOnSeekBarChangeListener(new HoleRadiusSeekListener(this));
        binding.sbHoleRadiusY.setOnSeekBarChangeListener(new HoleRadiusYSeekListener(this));
        binding.sbHoleCorner.setOnSeekBarChangeListener(new CornerSeekListener(this));
        //design Infilty
        binding.swInfility.setOnCheckedChangeListener(new InfilityCheckListener(this));
        binding.checkInfilityU.setOnClickListener(new InfilityUClickListener(this));
        binding.checkInfilityV.setOnClickListener(new InfilityVClickListener(this));
        binding.sbInfilityWidth.setOnSeekBarChangeListener(new InfilityWidthSeekListener(this));
        binding.sbInfilityHeight.setOnSeekBarChangeListener(new HeightSeekListener(this));
        binding.sbInfilityRadius.setOnSeekBarChangeListener(new RadiusSeekListener(this));
        binding.sbInfilityRadiusB.setOnSeekBarChangeListener(new BottomRadiusSeekListener(this));
        // design
        binding.sbSpeed.setOnSeekBarChangeListener(new SpeedSeekListener(this));
        binding.sbSize.setOnSeekBarChangeListener(new SizeSeekListener(this));
        binding.sbRadiusTop.setOnSeekBarChangeListener(new CornerTopSeekListener(this));
        binding.sbRadiusBottom.setOnSeekBarChangeListener(new CornerBottomSeekListener(this));

        // Shape icons and color swatches are wired inside this class. The three background image
        // views get separate handler classes.
        setColorListeners();
        setShapeListeners();
        binding.imgColorBg.setOnClickListener(new ApplyClickListener(this));
        binding.imgWallpaperBG.setOnClickListener(new ResetClickListener(this));
        binding.imgPhotoBg.setOnClickListener(new ImageClickListener(this));
    }

    /*
     * Looks up a view of the inflated layout; a missing view is an error. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T findRequiredView(View root, int id) {
        // ViewBindings.findChildViewById searches the views below root. Because the cast to T is
        // unchecked, a view of the wrong type surfaces as a ClassCastException at the assignment
        // in onCreate, not here.
        View found = ViewBindings.findChildViewById(root, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return (T) found;
    }

    /*permission store images*/
    public void checkPermissionAndPickImage() {
        // On API 23 and later, if the READ_EXTERNAL_STORAGE check result is not
        // PERMISSION_GRANTED, the method requests both storage permissions and stops;
        // onRequestPermissionsResult then takes over. Otherwise it either reloads the background
        // or opens the gallery, depending on hasStoragePermission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && a0.a_2.a(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Permission not granted, request it
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    STORAGE_PERMISSION_CODE);
        } else if (hasStoragePermission) {
            binding.imgBackground.loadBackground(background, backgroundColor, backgroundLink);
        } else {
            openImagePicker();
        }
    }

    // The method acts only for STORAGE_PERMISSION_CODE, and only the first result, for
    // READ_EXTERNAL_STORAGE, decides. An empty grantResults array, as when the request is
    // interrupted, leads to no action.
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == STORAGE_PERMISSION_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (hasStoragePermission) {
                binding.imgBackground.loadBackground(background, backgroundColor, backgroundLink);
            } else {
                openImagePicker();
            }
        }
    }

    // Reloads the background before super.onResume runs, but only when hasStoragePermission is
    // true.
    @Override
    public void onResume() {
        if (hasStoragePermission) {
            binding.imgBackground.loadBackground(background, backgroundColor, backgroundLink);
        }
        super.onResume();
    }


    public final void openImagePicker() {
        Intent galleryIntent = new Intent();
        galleryIntent.setType("image/*");
        galleryIntent.setAction(Intent.ACTION_PICK);

        startActivityForResult(
                Intent.createChooser(galleryIntent, getResources().getString(R.string.Select_Picture)),
                IMAGE_PICK_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (requestCode == IMAGE_PICK_CODE && resultCode == Activity.RESULT_OK) {
            // The picked Uri is turned into a string and passed to Glide as the load source.
            Uri selectedImageUri = intent.getData();
            String imagePath = selectedImageUri.toString();

            // Show cropping UI
            binding.lnCrop.setVisibility(View.VISIBLE);
            binding.imgCrop.setShowCropOverlay(true);

            // Set the aspect ratio
            CropImageView cropView = binding.imgCrop;
            // The aspect ratio is read from the "width" and "height" keys, and setFixedAspectRatio
            // stops the user from changing it.
            int widthAspect = EventLogger.getInt("width", this);
            int heightAspect = EventLogger.getInt("height", this);
            cropView.f.setAspectRatioX(widthAspect);
            cropView.f.setAspectRatioY(heightAspect);
            cropView.setFixedAspectRatio(true);

            // Load the selected image
            Glide.with(this)
                    .asBitmap()
                    .load(imagePath)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // The image is halved before display. A 4000 by 3000 image becomes
                            // 2000 by 1500, and the int cast truncates, so an odd width of 1001
                            // becomes 500.
                            double scaleFactor = 0.5;
                            int newWidth = (int) (resource.getWidth() * scaleFactor);
                            int newHeight = (int) (resource.getHeight() * scaleFactor);
                            Bitmap resizedBitmap = Bitmap.createScaledBitmap(resource, newWidth, newHeight, true);
                            binding.imgCrop.setImageBitmap(resizedBitmap);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                        }
                    });
        }
    }

    // Paired with onStop: a running overlay service gets the "app_running" action with true here
    // and false in onStop.
    @Override
    public void onStart() {
        super.onStart();
        if (isServiceRunning(MyWallpaperWindowEdgeService.class)) {
            Intent appRunning = new Intent(this, MyWallpaperWindowEdgeService.class);
            appRunning.setAction("app_running");
            appRunning.putExtra("value_app_running", true);
            this.startService(appRunning);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // finish does not clear this flag, so after applyAndFinish the restart broadcast is still
        // sent. Only onBackPressed on the saving path turns it off.
        if (shouldRestartWallpaper) {
            Intent intent = new Intent("actionsetlivewallpaper");
            intent.putExtra("actionStoplivewallpaper", "run");
            this.sendBroadcast(intent);
        }
        // The service is told the app is no longer in front, but only if it is running. The
        // restart broadcast above is sent either way.
        if (isServiceRunning(MyWallpaperWindowEdgeService.class)) {
            Intent appRunning = new Intent(this, MyWallpaperWindowEdgeService.class);
            appRunning.setAction("app_running");
            appRunning.putExtra("value_app_running", false);
            this.startService(appRunning);
        }
    }

    // Wires every shape icon. Each click stores one key in shape and calls updateShapePreview, and
    // each key must match a case label there or no icon gets highlighted.
    public final void setShapeListeners() {
        binding.imgTypeLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shape = "line";
                updateShapePreview();
            }
        });
        binding.imgTypeflower.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The key "flowerart" differs from the view name imgTypeflower; the "flowerart"
                // case in updateShapePreview uses the same key.
                shape = "flowerart";
                updateShapePreview();
            }
        });
        binding.imgTypeflowerart1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shape = "flowerart1";
                updateShapePreview();
            }
        });
        binding.imgTypeflowerart2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shape = "flowerart2";
                updateShapePreview();
            }
        });
        binding.imgTypebird.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shape = "bird";
                updateShapePreview();
            }
        });
        binding.imgTypedolphin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shape = "dolphin";
                updateShapePreview();
            }
        });
        binding.imgTypetree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shape = "tree";
                updateShapePreview();
            }
        });
        binding.imgTypeemoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shape = "emoji";
                updateShapePreview();
            }
        });
        binding.imgTypeclouds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shape = "clouds";
                updateShapePreview();
            }
        });
        binding.imgTypemoon1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shape = "moon1";
                updateShapePreview();
            }
        });
        binding.imgTypechirismis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "chrismistree" is the key as spelled here and in its case label; it differs from
                // the view name imgTypechirismis.
                shape = "chrismistree";
                updateShapePreview();
            }
        });
        binding.imgTypeskull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shape = "skull";
                updateShapePreview();
            }
        });
        binding.imgTypebutterfly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shape = "butterfly";
                updateShapePreview();
            }
        });
        binding.imgTypedragon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shape = "dragon";
                updateShapePreview();
            }
        });
        binding.imgTypehand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shape = "hand";
                updateShapePreview();
            }
        });
        binding.imgTypefoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shape = "foot";
                updateShapePreview();
            }
        });
        binding.imgTypespaceship.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shape = "spaceship";
                updateShapePreview();
            }
        });
        binding.imgTypestar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shape = "star";
                updateShapePreview();
            }
        });
        binding.imgTypeblade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shape = "blade";
                updateShapePreview();
            }
        });
        binding.imgTypeart1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shape = "art1";
                updateShapePreview();
            }
        });
        binding.imgTypeart2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shape = "art2";
                updateShapePreview();
            }
        });
        binding.imgTypeart3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shape = "art3";
                updateShapePreview();
            }
        });
        binding.imgTypeart4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shape = "art4";
                updateShapePreview();
            }
        });
        binding.imgTypeskull2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shape = "skull2";
                updateShapePreview();
            }
        });
        binding.imgTypeic25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The numbered icons use their own names as keys, from "ic25" through "ic34".
                shape = "ic25";
                updateShapePreview();
            }
        });
        binding.imgTypeic26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shape = "ic26";
                updateShapePreview();
            }
        });
        binding.imgTypeic27.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shape = "ic27";
                updateShapePreview();
            }
        });
        binding.imgTypeic28.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shape = "ic28";
                updateShapePreview();
            }
        });
        binding.imgTypeic29.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shape = "ic29";
                updateShapePreview();
            }
        });
        binding.imgTypeic30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shape = "ic30";
                updateShapePreview();
            }
        });
        binding.imgTypeic31.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shape = "ic31";
                updateShapePreview();
            }
        });
        binding.imgTypeic32.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shape = "ic32";
                updateShapePreview();
            }
        });
        binding.imgTypeic33.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shape = "ic33";
                updateShapePreview();
            }
        });
        binding.imgTypeic34.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shape = "ic34";
                updateShapePreview();
            }
        });
        binding.imgTypeHeart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shape = "heart";
                updateShapePreview();
            }
        });
        binding.imgTypeDot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shape = "dot";
                updateShapePreview();
            }
        });
        binding.imgTypeSun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shape = "sun";
                updateShapePreview();
            }
        });
        binding.imgTypeMoon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shape = "moon";
                updateShapePreview();
            }
        });
        binding.imgTypeSnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shape = "snow";
                updateShapePreview();
            }
        });
    }

    // First resets every icon, then highlights the one that matches shape. It then starts the
    // bitmap load for the preview, stores the key, and may ask the overlay to redraw. Because
    // every icon is reset first, only one icon stays highlighted when the selection changes.
    public final void updateShapePreview() {
        String selectedShape = shape;

        // Reset color for all shapes
        binding.imgTypeLine.setColorFilter(a0.a_2.b(MainJalneTorActivity.this, R.color.white));
        binding.imgTypeDot.setColorFilter(a0.a_2.b(MainJalneTorActivity.this, R.color.white));
        binding.imgTypeHeart.setColorFilter(a0.a_2.b(MainJalneTorActivity.this, R.color.white));
        binding.imgTypeSun.setColorFilter(a0.a_2.b(MainJalneTorActivity.this, R.color.white));
        binding.imgTypeMoon.setColorFilter(a0.a_2.b(MainJalneTorActivity.this, R.color.white));
        binding.imgTypeSnow.setColorFilter(a0.a_2.b(MainJalneTorActivity.this, R.color.white));
        binding.imgTypeflower.setColorFilter(a0.a_2.b(MainJalneTorActivity.this, R.color.white));
        binding.imgTypebird.setColorFilter(a0.a_2.b(MainJalneTorActivity.this, R.color.white));
        binding.imgTypemoon1.setColorFilter(a0.a_2.b(MainJalneTorActivity.this, R.color.white));
        binding.imgTypeflowerart1.setColorFilter(a0.a_2.b(MainJalneTorActivity.this, R.color.white));
        binding.imgTypeflowerart2.setColorFilter(a0.a_2.b(MainJalneTorActivity.this, R.color.white));
        binding.imgTypedolphin.setColorFilter(a0.a_2.b(MainJalneTorActivity.this, R.color.white));
        binding.imgTypetree.setColorFilter(a0.a_2.b(MainJalneTorActivity.this, R.color.white));
        binding.imgTypeemoji.setColorFilter(a0.a_2.b(MainJalneTorActivity.this, R.color.white));
        binding.imgTypeclouds.setColorFilter(a0.a_2.b(MainJalneTorActivity.this, R.color.white));
        binding.imgTypechirismis.setColorFilter(a0.a_2.b(MainJalneTorActivity.this, R.color.white));
        binding.imgTypeskull.setColorFilter(a0.a_2.b(MainJalneTorActivity.this, R.color.white));
        binding.imgTypebutterfly.setColorFilter(a0.a_2.b(MainJalneTorActivity.this, R.color.white));
        binding.imgTypedragon.setColorFilter(a0.a_2.b(MainJalneTorActivity.this, R.color.white));
        binding.imgTypehand.setColorFilter(a0.a_2.b(MainJalneTorActivity.this, R.color.white));
        binding.imgTypefoot.setColorFilter(a0.a_2.b(MainJalneTorActivity.this, R.color.white));
        binding.imgTypespaceship.setColorFilter(a0.a_2.b(MainJalneTorActivity.this, R.color.white));
        binding.imgTypestar.setColorFilter(a0.a_2.b(MainJalneTorActivity.this, R.color.white));
        binding.imgTypeblade.setColorFilter(a0.a_2.b(MainJalneTorActivity.this, R.color.white));
        binding.imgTypeart1.setColorFilter(a0.a_2.b(MainJalneTorActivity.this, R.color.white));
        binding.imgTypeart2.setColorFilter(a0.a_2.b(MainJalneTorActivity.this, R.color.white));
        binding.imgTypeart3.setColorFilter(a0.a_2.b(MainJalneTorActivity.this, R.color.white));
        binding.imgTypeart4.setColorFilter(a0.a_2.b(MainJalneTorActivity.this, R.color.white));
        binding.imgTypeskull2.setColorFilter(a0.a_2.b(MainJalneTorActivity.this, R.color.white));
        binding.imgTypeic25.setColorFilter(a0.a_2.b(MainJalneTorActivity.this, R.color.white));
        binding.imgTypeic26.setColorFilter(a0.a_2.b(MainJalneTorActivity.this, R.color.white));
        binding.imgTypeic27.setColorFilter(a0.a_2.b(MainJalneTorActivity.this, R.color.white));
        binding.imgTypeic28.setColorFilter(a0.a_2.b(MainJalneTorActivity.this, R.color.white));
        binding.imgTypeic29.setColorFilter(a0.a_2.b(MainJalneTorActivity.this, R.color.white));
        binding.imgTypeic30.setColorFilter(a0.a_2.b(MainJalneTorActivity.this, R.color.white));
        binding.imgTypeic31.setColorFilter(a0.a_2.b(MainJalneTorActivity.this, R.color.white));
        binding.imgTypeic32.setColorFilter(a0.a_2.b(MainJalneTorActivity.this, R.color.white));
        binding.imgTypeic33.setColorFilter(a0.a_2.b(MainJalneTorActivity.this, R.color.white));
        binding.imgTypeic34.setColorFilter(a0.a_2.b(MainJalneTorActivity.this, R.color.white));
        // At most one case runs. A key with no case leaves every icon reset, and the load and
        // store steps below still run.
        switch (selectedShape) {
            case "line":
                binding.imgTypeLine.setColorFilter(a0.a_2.b(MainJalneTorActivity.this, R.color.teal_200));
                break;
            case "dot":
                binding.imgTypeDot.setColorFilter(a0.a_2.b(MainJalneTorActivity.this, R.color.teal_200));
                break;
            case "heart":
                binding.imgTypeHeart.setColorFilter(a0.a_2.b(MainJalneTorActivity.this, R.color.teal_200));
                break;
            case "sun":
                binding.imgTypeSun.setColorFilter(a0.a_2.b(MainJalneTorActivity.this, R.color.teal_200));
                break;
            case "moon":
                binding.imgTypeMoon.setColorFilter(a0.a_2.b(MainJalneTorActivity.this, R.color.teal_200));
                break;
            case "snow":
                binding.imgTypeSnow.setColorFilter(a0.a_2.b(MainJalneTorActivity.this, R.color.teal_200));
                break;
            case "flowerart":
                binding.imgTypeflower.setColorFilter(a0.a_2.b(MainJalneTorActivity.this, R.color.teal_200));
                break;
            case "bird":
                binding.imgTypebird.setColorFilter(a0.a_2.b(MainJalneTorActivity.this, R.color.teal_200));
                break;
            case "moon1":
                binding.imgTypemoon1.setColorFilter(a0.a_2.b(MainJalneTorActivity.this, R.color.teal_200));
                break;
            case "flowerart1":
                binding.imgTypeflowerart1.setColorFilter(a0.a_2.b(MainJalneTorActivity.this, R.color.teal_200));
                break;
            case "flowerart2":
                binding.imgTypeflowerart2.setColorFilter(a0.a_2.b(MainJalneTorActivity.this, R.color.teal_200));
                break;
            case "dolphin":
                binding.imgTypedolphin.setColorFilter(a0.a_2.b(MainJalneTorActivity.this, R.color.teal_200));
                break;
            case "tree":
                binding.imgTypetree.setColorFilter(a0.a_2.b(MainJalneTorActivity.this, R.color.teal_200));
                break;
            case "emoji":
                binding.imgTypeemoji.setColorFilter(a0.a_2.b(MainJalneTorActivity.this, R.color.teal_200));
                break;
            case "clouds":
                binding.imgTypeclouds.setColorFilter(a0.a_2.b(MainJalneTorActivity.this, R.color.teal_200));
                break;
            case "chrismistree":
                binding.imgTypechirismis.setColorFilter(a0.a_2.b(MainJalneTorActivity.this, R.color.teal_200));
                break;
            case "skull":
                binding.imgTypeskull.setColorFilter(a0.a_2.b(MainJalneTorActivity.this, R.color.teal_200));
                break;
            case "butterfly":
                binding.imgTypebutterfly.setColorFilter(a0.a_2.b(MainJalneTorActivity.this, R.color.teal_200));
                break;
            case "dragon":
                binding.imgTypedragon.setColorFilter(a0.a_2.b(MainJalneTorActivity.this, R.color.teal_200));
                break;
            case "hand":
                binding.imgTypehand.setColorFilter(a0.a_2.b(MainJalneTorActivity.this, R.color.teal_200));
                break;
            case "foot":
                binding.imgTypefoot.setColorFilter(a0.a_2.b(MainJalneTorActivity.this, R.color.teal_200));
                break;
            case "spaceship":
                binding.imgTypespaceship.setColorFilter(a0.a_2.b(MainJalneTorActivity.this, R.color.teal_200));
                break;
            case "star":
                binding.imgTypestar.setColorFilter(a0.a_2.b(MainJalneTorActivity.this, R.color.teal_200));
                break;
            case "blade":
                binding.imgTypeblade.setColorFilter(a0.a_2.b(MainJalneTorActivity.this, R.color.teal_200));
                break;
            case "art1":
                binding.imgTypeart1.setColorFilter(a0.a_2.b(MainJalneTorActivity.this, R.color.teal_200));
                break;
            case "art2":
                binding.imgTypeart2.setColorFilter(a0.a_2.b(MainJalneTorActivity.this, R.color.teal_200));
                break;
            case "art3":
                binding.imgTypeart3.setColorFilter(a0.a_2.b(MainJalneTorActivity.this, R.color.teal_200));
                break;
            case "art4":
                binding.imgTypeart4.setColorFilter(a0.a_2.b(MainJalneTorActivity.this, R.color.teal_200));
                break;
            case "skull2":
                binding.imgTypeskull2.setColorFilter(a0.a_2.b(MainJalneTorActivity.this, R.color.teal_200));
                break;
            case "ic25":
                binding.imgTypeic25.setColorFilter(a0.a_2.b(MainJalneTorActivity.this, R.color.teal_200));
                break;
            case "ic26":
                binding.imgTypeic26.setColorFilter(a0.a_2.b(MainJalneTorActivity.this, R.color.teal_200));
                break;
            case "ic27":
                binding.imgTypeic27.setColorFilter(a0.a_2.b(MainJalneTorActivity.this, R.color.teal_200));
                break;
            case "ic28":
                binding.imgTypeic28.setColorFilter(a0.a_2.b(MainJalneTorActivity.this, R.color.teal_200));
                break;
            case "ic29":
                binding.imgTypeic29.setColorFilter(a0.a_2.b(MainJalneTorActivity.this, R.color.teal_200));
                break;
            case "ic30":
                binding.imgTypeic30.setColorFilter(a0.a_2.b(MainJalneTorActivity.this, R.color.teal_200));
                break;
            case "ic31":
                binding.imgTypeic31.setColorFilter(a0.a_2.b(MainJalneTorActivity.this, R.color.teal_200));
                break;
            case "ic32":
                binding.imgTypeic32.setColorFilter(a0.a_2.b(MainJalneTorActivity.this, R.color.teal_200));
                break;
            case "ic33":
                binding.imgTypeic33.setColorFilter(a0.a_2.b(MainJalneTorActivity.this, R.color.teal_200));
                break;
            case "ic34":
                binding.imgTypeic34.setColorFilter(a0.a_2.b(MainJalneTorActivity.this, R.color.teal_200));
                break;

        }
        // Load the bitmap of the chosen shape into the border view
        EdgeBorderLightView borderView = binding.elvColorLight;
        // Each call starts a new task with an empty argument array. The EdgeViewBitmapListener
        // receives the same view and key as the task.
        new BitmapLoadTask(borderView.getContext(), shape, new EdgeViewBitmapListener(borderView, shape)).execute(new Void[0]);
        // Stored under "shape" so that applyAndFinish copies the latest pick to "finish_shape".
        EventLogger.putString(this, "shape", shape);
        // The overlay is told to redraw only its border, and only when ChangeWindowManager is set
        // in JalneTorPrefs.
        if (getSharedPreferences("JalneTorPrefs", MODE_PRIVATE).getBoolean("ChangeWindowManager", false)) {
            Intent intent = new Intent("actionChangeWindowManager");
            intent.putExtra("ControlWindow", "Border");
            this.sendBroadcast(intent);
        }
    }

    /*
     * thay doi mau sac */
    public final void setColorListeners() {
        binding.imgColor1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingColorKey = "color1";
                showColorPicker(MainJalneTorActivity.this);
            }
        });
        binding.imgColor2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingColorKey = "color2";
                showColorPicker(MainJalneTorActivity.this);
            }
        });
        binding.imgColor3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingColorKey = "color3";
                showColorPicker(MainJalneTorActivity.this);
            }
        });
        binding.imgColor4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingColorKey = "color4";
                showColorPicker(MainJalneTorActivity.this);
            }
        });
        binding.imgColor5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingColorKey = "color5";
                showColorPicker(MainJalneTorActivity.this);
            }
        });
        binding.imgColor6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingColorKey = "color6";
                showColorPicker(MainJalneTorActivity.this);
            }
        });
    }

    // Static and given the activity explicitly. Both dialog handlers are built with that same
    // activity, which is how they can reach pendingColorKey and the color fields.
    public static void showColorPicker(MainJalneTorActivity main) {
        ColorPickerDialog.Builder alertDialogBuilder = new ColorPickerDialog.Builder(main, 4);
        alertDialogBuilder.setTitle("Choose color");
        ColorPickerView colorPickerView = alertDialogBuilder.getColorPickerView();
        // getColorPickerView can return null; the preference name is then skipped and the dialog
        // still shows.
        if (colorPickerView != null) {
            // Every picker opened here uses the same preference name, "MyColorPickerDialog",
            // whichever swatch opened it.
            colorPickerView.setPreferenceName("MyColorPickerDialog");
        }
        String chooseText = main.getResources().getString(R.string.Choose);
        ColorChosenHandler chosenHandler = new ColorChosenHandler(main);
        // Choose goes to ColorChosenHandler and Dismiss goes to DismissColorListener; both button
        // labels come from string resources.
        alertDialogBuilder.setPositiveButton(chooseText, chosenHandler);
        String dismissText = main.getResources().getString(R.string.Dismiss);
        DismissColorListener dismissListener = new DismissColorListener(main);
        alertDialogBuilder.setNegativeButton(dismissText, dismissListener);
        // The alpha and brightness slide bars are attached, so the chosen color can carry alpha.
        // toHexColor later drops that alpha when the color is turned into text.
        alertDialogBuilder.attachAlphaSlideBar(true);
        alertDialogBuilder.attachBrightnessSlideBar(true);
        alertDialogBuilder.show();
    }

    /**
     * Kiem tra xem service con chay khong
     */
    public final boolean isServiceRunning(Class<?> serviceClass) {
        // Requests up to Integer.MAX_VALUE entries, so the result is not cut short. On newer
        // Android versions this list covers only the app's own services.
        ActivityManager activityManager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> runningServices = activityManager.getRunningServices(Integer.MAX_VALUE);
        for (ActivityManager.RunningServiceInfo runningServiceInfo : runningServices) {
            // Matches on the fully qualified class name. An empty list returns false.
            if (serviceClass.getName().equals(runningServiceInfo.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    // Copies the stored keys to finish_ keys, saves the theme with updateTheme or insertTheme,
    // posts a sticky ThemeChangedEvent and finishes. The key copy uses what was put under the
    // stored keys, while the SQL uses the activity fields.
    public void applyAndFinish() {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
        // getWallpaperInfo returns null when the current wallpaper is not a live wallpaper; the
        // test below checks for that before it reads the package name.
        WallpaperInfo wallpaperInfo = wallpaperManager.getWallpaperInfo();

        // Check if service is running
        boolean isServiceRunning = isServiceRunning(MyWallpaperWindowEdgeService.class);

        // Save all data to shared preferences
        int background = EventLogger.getInt("background", this);
        String backgroundColor = EventLogger.getString("backgroundcolor", this);
        String backgroundLink = EventLogger.getString("backgroundlink", this);
        String shapeValue = EventLogger.getString("shape", this);

        // Save background info
        EventLogger.putString(this, "finish_shape", shapeValue);
        EventLogger.putInt("finish_background", background, this);
        EventLogger.putString(this, "finish_backgroundcolor", backgroundColor);
        EventLogger.putString(this, "finish_backgroundlink", backgroundLink);

        // Get colors, use defaults if null
        String color1String = EventLogger.getString("color1", this);
        String color2String = EventLogger.getString("color2", this);
        String color3String = EventLogger.getString("color3", this);
        String color5String = EventLogger.getString("color5", this);
        String color6String = EventLogger.getString("color6", this);
        String color4String = EventLogger.getString("color4", this);

        // Default colors if any are null
        if (color1String == null) color1String = "#EB1111";
        if (color2String == null) color2String = "#1A11EB";
        if (color3String == null) color3String = "#EB11DA";
        if (color5String == null) color5String = "#11D6EB";
        if (color6String == null) color6String = "#EBDA11";
        if (color4String == null) color4String = "#11EB37";

        int speedValue = EventLogger.getInt("speed", this);
        int sizeValue = EventLogger.getInt("size", this);
        int topValue = EventLogger.getInt("top", this);
        int bottomValue = EventLogger.getInt("bottom", this);

        // Read notch settings
        SharedPreferences prefs = getSharedPreferences("JalneTorPrefs", MODE_PRIVATE);
        // checknotch is read straight from the JalneTorPrefs file rather than through
        // EventLogger, and defaults to false when absent.
        boolean notchCheckValue = prefs.getBoolean("checknotch", false);
        int notchTopValue = EventLogger.getInt("notchtop", this);
        int notchRadiusTopValue = EventLogger.getInt("notchradiustop", this);
        int notchRadiusBottomValue = EventLogger.getInt("notchradiusbottom", this);
        int notchBottomValue = EventLogger.getInt("notchbottom", this);
        int notchHeightValue = EventLogger.getInt("notchheight", this);

        // Read hole settings
        String holeSharpValue = EventLogger.getString("holesharp", this);
        // A missing hole shape is copied as "No", while a missing infilitysharp value is copied as
        // null.
        if (holeSharpValue == null) holeSharpValue = "No";
        int holeXValue = EventLogger.getInt("holex", this);
        int holeYValue = EventLogger.getInt("holey", this);
        int holeRadiusValue = EventLogger.getInt("holeradius", this);
        int holeRadiusYValue = EventLogger.getInt("holeradiusy", this);
        int holeCornerValue = EventLogger.getInt("holecorner", this);

        // Read infinity hole settings
        String infilitySharpValue = EventLogger.getString("infilitysharp", this);
        int infilityWidthValue = EventLogger.getInt("infilitywidth", this);
        int infilityHeightValue = EventLogger.getInt("infilityheight", this);
        int infilityRadiusValue = EventLogger.getInt("infilityradius", this);
        int infilityRadiusBValue = EventLogger.getInt("infilityradiusb", this);

        // Store all values
        EventLogger.putInt("finish_size", sizeValue, this);
        EventLogger.putInt("finish_top", topValue, this);
        EventLogger.putInt("finish_bottom", bottomValue, this);
        EventLogger.putInt("finish_notchtop", notchTopValue, this);
        EventLogger.putInt("finish_notchradiustop", notchRadiusTopValue, this);
        EventLogger.putInt("finish_notchradiusbottom", notchRadiusBottomValue, this);
        EventLogger.putInt("finish_notchbottom", notchBottomValue, this);
        EventLogger.putInt("finish_notchheight", notchHeightValue, this);
        EventLogger.putInt("finish_holex", holeXValue, this);
        EventLogger.putInt("finish_holey", holeYValue, this);
        EventLogger.putInt("finish_holeradius", holeRadiusValue, this);
        EventLogger.putInt("finish_holeradiusy", holeRadiusYValue, this);
        EventLogger.putInt("finish_holecorner", holeCornerValue, this);
        EventLogger.putInt("finish_infilitywidth", infilityWidthValue, this);
        EventLogger.putInt("finish_infilityheight", infilityHeightValue, this);
        EventLogger.putInt("finish_infilityradius", infilityRadiusValue, this);
        EventLogger.putInt("finish_infilityradiusb", infilityRadiusBValue, this);
        EventLogger.putString(this, "finish_color1", color1String);
        EventLogger.putString(this, "finish_color2", color2String);
        EventLogger.putString(this, "finish_color3", color3String);
        EventLogger.putString(this, "finish_color5", color5String);
        EventLogger.putString(this, "finish_color6", color6String);
        EventLogger.putString(this, "finish_color4", color4String);
        EventLogger.putString(this, "finish_holesharp", holeSharpValue);
        EventLogger.putString(this, "finish_infilitysharp", infilitySharpValue);
        EventLogger.putInt("finish_speed", speedValue, this);
        EventLogger.putBoolean("finish_checknotch", notchCheckValue, this);

        // Apply settings based on current state
        if (wallpaperInfo != null && wallpaperInfo.getPackageName().equals(getPackageName()) || isServiceRunning) {
            // Set before saving so that a back press during the toast or finish goes straight to
            // the system.
            saving = true;
            if (activeAction.equals("update")) {
                updateTheme();
                Toast.makeText(this, getResources().getString(R.string.Update_finish), Toast.LENGTH_SHORT).show();
            } else {
                insertTheme();
                Toast.makeText(this, getResources().getString(R.string.Create_finish), Toast.LENGTH_SHORT).show();
            }
        } else {
            // Same save as above without a toast, used when neither the live wallpaper nor the
            // overlay service belongs to this app.
            saving = true;
            if (activeAction.equals("update")) {
                updateTheme();
            } else {
                insertTheme();
            }
        }

        // Send event to update UI
        EventBus.getDefault().postSticky(new ThemeChangedEvent(true));
        finish();
    }

    // Keeps only the low 24 bits and pads them to six uppercase hex digits, which drops alpha and
    // handles negative ints. For example, 0xFF00FF00 gives "#00FF00" and 0x000A0B0C gives
    // "#0A0B0C".
    public final String toHexColor(int colorInt) {
        return new StringBuilder("#")
                .append(String.format("%06X", (0xFFFFFF & colorInt)))
                .toString();
    }

    // Runs a single ValueAnimator from fromY to toY over duration milliseconds and applies each
    // animated value to the layout's translationY.
    public void animateTranslationY(final LinearLayout linearLayout, float fromY, float toY, int duration) {
        ValueAnimator animator = ValueAnimator.ofFloat(fromY, toY);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedValue = (float) animation.getAnimatedValue();
                linearLayout.setTranslationY(animatedValue);
            }
        });
        // A repeat count of 0 means the animation plays once and stops at toY.
        animator.setRepeatCount(0);
        animator.start();
    }

    /*
     * Doubles single quotes so a value can sit inside a quoted SQL literal. */
    private static String escapeSql(String value) {
        // For example, it's becomes it''s. A null value comes back as null, and
        // StringBuilder.append then writes the four letters null, so the quoted SQL value is the
        // text 'null', not SQL NULL.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * save data to database
     */
    public final void insertTheme() {
        // The boolean is stored as the text '1' or '0', because every value in the query below is
        // quoted.
        int notchIsCheck = (notchChecked) ? 1 : 0;

        // Convert colors to hex without the # character
        String color1Hex = toHexColor(colors[0]).substring(1);
        String color2Hex = toHexColor(colors[1]).substring(1);
        String color3Hex = toHexColor(colors[2]).substring(1);
        String color4Hex = toHexColor(colors[3]).substring(1);
        String color5Hex = toHexColor(colors[4]).substring(1);
        String color6Hex = toHexColor(colors[5]).substring(1);
        String bgColorHex = backgroundColor.substring(1);

        // Build SQL query
        StringBuilder query = new StringBuilder("INSERT INTO Themes VALUES(")
                .append("null,")
                .append("'").append(escapeSql(themeTitle)).append("',")
                .append("'").append(speed).append("',")
                .append("'").append(size).append("',")
                .append("'").append(cornerTop).append("',")
                .append("'").append(cornerBottom).append("',")
                .append("'").append(color1Hex).append("',")
                .append("'").append(color2Hex).append("',")
                .append("'").append(color3Hex).append("',")
                .append("'").append(color4Hex).append("',")
                .append("'").append(color5Hex).append("',")
                .append("'").append(color6Hex).append("',")
                .append("'").append(escapeSql(shape)).append("',")
                .append("'").append(background).append("',")
                .append("'").append(escapeSql(bgColorHex)).append("',")
                .append("'").append(escapeSql(backgroundLink)).append("',")
                .append("'").append(notchTop).append("',")
                .append("'").append(notchBottom).append("',")
                .append("'").append(notchHeight).append("',")
                .append("'").append(notchRadiusBottom).append("',")
                .append("'").append(notchRadiusTop).append("',")
                .append("'").append(notchIsCheck).append("',")
                .append("'").append(holeX).append("',")
                .append("'").append(holeY).append("',")
                .append("'").append(holeRadius).append("',")
                .append("'").append(holeRadiusY).append("',")
                .append("'").append(holeCorner).append("',")
                .append("'").append(escapeSql(holeSharp)).append("',")
                .append("'").append(infilityWidth).append("',")
                .append("'").append(infilityHeight).append("',")
                .append("'").append(infilityRadiusTop).append("',")
                .append("'").append(infilityRadiusBottom).append("',")
                .append("'").append(escapeSql(infilitySharp)).append("'")
                .append(")");

        // The whole query is one string, with the user's title passed through escapeSql.
        themeDatabase.executeSql(query.toString());
    }


    /**
     * update data to database
     */
    public final void updateTheme() {
        // Same conversions as insertTheme: the check as '1' or '0', the colors and background
        // color without '#'.
        int notchIsCheck = (notchChecked) ? 1 : 0;
        // Convert colors to hex without the # character
        String color1Hex = toHexColor(colors[0]).substring(1);
        String color2Hex = toHexColor(colors[1]).substring(1);
        String color3Hex = toHexColor(colors[2]).substring(1);
        String color4Hex = toHexColor(colors[3]).substring(1);
        String color5Hex = toHexColor(colors[4]).substring(1);
        String color6Hex = toHexColor(colors[5]).substring(1);
        String bgColorHex = backgroundColor.substring(1);
        // Build update query with proper formatting
        String query = "UPDATE Themes SET " +
                "title ='" + escapeSql(themeTitle) + "'," +
                "speed ='" + speed + "'," +
                "size ='" + size + "'," +
                "cornerTop ='" + cornerTop + "'," +
                "cornerBottom ='" + cornerBottom + "'," +
                "color1 ='" + color1Hex + "'," +
                "color2 ='" + color2Hex + "'," +
                "color3 ='" + color3Hex + "'," +
                "color4 ='" + color4Hex + "'," +
                "color5 ='" + color5Hex + "'," +
                "color6 ='" + color6Hex + "'," +
                "shape ='" + escapeSql(shape) + "'," +
                "checkBackground ='" + background + "'," +
                "colorBg ='" + escapeSql(bgColorHex) + "'," +
                "linkBg ='" + escapeSql(backgroundLink) + "'," +
                "notchTop ='" + notchTop + "'," +
                "notchBottom ='" + notchBottom + "'," +
                "notchHeight ='" + notchHeight + "'," +
                "notchRadiusBottom ='" + notchRadiusBottom + "'," +
                "notchRadiusTop ='" + notchRadiusTop + "'," +
                "notchCheck ='" + notchIsCheck + "'," +
                "holeX ='" + holeX + "'," +
                "holeY ='" + holeY + "'," +
                "holeRadiusX ='" + holeRadius + "'," +
                "holeRadiusY ='" + holeRadiusY + "'," +
                "holeCorner ='" + holeCorner + "'," +
                "holeShape ='" + escapeSql(holeSharp) + "'," +
                "infilityWidth ='" + infilityWidth + "'," +
                "infilityHeight ='" + infilityHeight + "'," +
                "infilityRadiusTop ='" + infilityRadiusTop + "'," +
                "infilityRadiusBottom ='" + infilityRadiusBottom + "'," +
                "infilityShape ='" + escapeSql(infilitySharp) + "' " +
                "WHERE Id ='" + themeId + "'";
        themeDatabase.executeSql(query);
    }

    // Rejects any click within 500 ms of the last accepted one. A rejected click does not move
    // lastClickTime, so clicks at 0, 300 and 600 ms are accepted, rejected and accepted.
    public boolean isClickTooFast() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < 500) return true;
        lastClickTime = currentTime;
        return false;
    }

}

/*
 * Holds the views of activity_main_jalnetor as final fields, set once by the constructor and
 * returned through getRoot as the ViewBinding root. The editor's handlers read these fields
 * through the activity's binding. They set the preview's colours and corners, load the background,
 * and show or hide the control panel.
 */
package databinding;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.theartofdev.edmodo.cropper.CropImageView;

import naveen.mobilescreen.neon.edgeborderlight.views.CustomEdgeImage;
import naveen.mobilescreen.neon.edgeborderlight.views.EdgeBorderLightView;
import naveen.mobilescreen.neon.edgeborderlight.views.SquareEdgeImageView;

/**
 * The views of activity_main_jalnetor, one field per id.
 */
public final class EdgeLightBinding implements ViewBinding {
    /**
     * getRoot returns this view.
     */
    public final RelativeLayout rootView;
    public final CheckBox checkCircle;
    public final CheckBox checkInfilityU;
    public final CheckBox checkInfilityV;
    public final CheckBox checkPreview;
    public final CheckBox checkRound;
    /**
     * Its lightDrawer receives the colour array from ColorChosenHandler and both corner radii from
     * the corner seek listeners.
     */
    public final EdgeBorderLightView elvColorLight;
    /**
     * ApplyClickListener calls loadBackground on it with the activity's background mode, colour
     * and link.
     */
    public final CustomEdgeImage imgBackground;
    /**
     * The six swatches imgColor1 to imgColor6 are used as an array in ColorChosenHandler. Swatch N
     * shows the activity's colors[N - 1].
     */
    public final SquareEdgeImageView imgColor1;
    public final SquareEdgeImageView imgColor2;
    public final SquareEdgeImageView imgColor3;
    public final SquareEdgeImageView imgColor4;
    public final SquareEdgeImageView imgColor5;
    public final SquareEdgeImageView imgColor6;
    public final ImageView imgColorBg;
    public final CropImageView imgCrop;
    public final ImageView imgPhotoBg;
    public final ImageView imgTypeDot;
    public final ImageView imgTypeHeart;
    public final ImageView imgTypeLine;
    public final ImageView imgTypeMoon;
    public final ImageView imgTypeSnow;
    public final ImageView imgTypeSun;
    public final ImageView imgTypeart1;
    public final ImageView imgTypeart2;
    public final ImageView imgTypeart3;
    public final ImageView imgTypeart4;
    public final ImageView imgTypebird;
    public final ImageView imgTypeblade;
    public final ImageView imgTypebutterfly;
    public final ImageView imgTypechirismis;
    public final ImageView imgTypeclouds;
    public final ImageView imgTypedolphin;
    public final ImageView imgTypedragon;
    public final ImageView imgTypeemoji;
    public final ImageView imgTypeflower;
    public final ImageView imgTypeflowerart1;
    public final ImageView imgTypeflowerart2;
    public final ImageView imgTypefoot;
    public final ImageView imgTypehand;
    public final ImageView imgTypeic25;
    public final ImageView imgTypeic26;
    public final ImageView imgTypeic27;
    public final ImageView imgTypeic28;
    public final ImageView imgTypeic29;
    public final ImageView imgTypeic30;
    public final ImageView imgTypeic31;
    public final ImageView imgTypeic32;
    public final ImageView imgTypeic33;
    public final ImageView imgTypeic34;
    public final ImageView imgTypemoon1;
    public final ImageView imgTypeskull;
    public final ImageView imgTypeskull2;
    public final ImageView imgTypespaceship;
    public final ImageView imgTypestar;
    public final ImageView imgTypetree;
    public final ImageView imgWallpaperBG;
    public final LinearLayout lnApply;
    public final LinearLayout lnBack;
    /**
     * BackgroundCheckListener resets this view's translationY to 0 when preview is unchecked.
     */
    public final LinearLayout lnBottom;
    public final LinearLayout lnControl;
    public final LinearLayout lnControlHole;
    public final LinearLayout lnControlInfility;
    public final LinearLayout lnControlNotch;
    public final LinearLayout lnCrop;
    public final LinearLayout lnHole;
    public final LinearLayout lnInfility;
    public final LinearLayout lnNotch;
    /**
     * BackgroundCheckListener also resets this view's translationY to 0 when preview is unchecked.
     */
    public final LinearLayout lnPreview;
    public final LinearLayout lnRound;
    public final SeekBar sbCenterX;
    public final SeekBar sbCenterY;
    public final SeekBar sbHeightNotch;
    public final SeekBar sbHoleCorner;
    public final SeekBar sbHoleRadius;
    public final SeekBar sbHoleRadiusY;
    public final SeekBar sbInfilityHeight;
    public final SeekBar sbInfilityRadius;
    public final SeekBar sbInfilityRadiusB;
    public final SeekBar sbInfilityWidth;
    public final SeekBar sbNotchRadiusBottom;
    public final SeekBar sbNotchRadiusTop;
    public final SeekBar sbRadiusBottom;
    public final SeekBar sbRadiusTop;
    public final SeekBar sbSize;
    public final SeekBar sbSpeed;
    public final SeekBar sbWidthBottom;
    public final SeekBar sbWidthTop;
    /**
     * BackgroundCheckListener makes this panel INVISIBLE while preview is checked. Unchecking
     * restores full alpha and VISIBLE.
     */
    public final ScrollView svControl;
    public final Switch swHole;
    public final Switch swInfility;
    public final Switch swNotch;
    public final TextView txtApply;
    public final TextView txtCorner;
    public final TextView txtInfilityRadiusB;
    public final TextView txtMoreType;
    public final TextView txtNoCrop;
    public final TextView txtRadiusX;
    public final TextView txtYesCrop;

    /**
     * Arguments follow field order. Many share a type, for example all the imgType ImageViews and
     * all the SeekBars, so a misordered call still compiles but binds the wrong view.
     */
    public EdgeLightBinding(RelativeLayout rootView, CheckBox checkCircle,
            CheckBox checkInfilityU, CheckBox checkInfilityV,
            CheckBox checkPreview, CheckBox checkRound,
            EdgeBorderLightView elvColorLight, CustomEdgeImage imgBackground,
            SquareEdgeImageView imgColor1, SquareEdgeImageView imgColor2,
            SquareEdgeImageView imgColor3, SquareEdgeImageView imgColor4,
            SquareEdgeImageView imgColor5, SquareEdgeImageView imgColor6,
            ImageView imgColorBg, CropImageView imgCrop, ImageView imgPhotoBg,
            ImageView imgTypeDot, ImageView imgTypeHeart, ImageView imgTypeLine,
            ImageView imgTypeMoon, ImageView imgTypeSnow, ImageView imgTypeSun,
            ImageView imgTypeart1, ImageView imgTypeart2, ImageView imgTypeart3,
            ImageView imgTypeart4, ImageView imgTypebird, ImageView imgTypeblade,
            ImageView imgTypebutterfly, ImageView imgTypechirismis,
            ImageView imgTypeclouds, ImageView imgTypedolphin,
            ImageView imgTypedragon, ImageView imgTypeemoji,
            ImageView imgTypeflower, ImageView imgTypeflowerart1,
            ImageView imgTypeflowerart2, ImageView imgTypefoot,
            ImageView imgTypehand, ImageView imgTypeic25, ImageView imgTypeic26,
            ImageView imgTypeic27, ImageView imgTypeic28, ImageView imgTypeic29,
            ImageView imgTypeic30, ImageView imgTypeic31, ImageView imgTypeic32,
            ImageView imgTypeic33, ImageView imgTypeic34, ImageView imgTypemoon1,
            ImageView imgTypeskull, ImageView imgTypeskull2,
            ImageView imgTypespaceship, ImageView imgTypestar,
            ImageView imgTypetree, ImageView imgWallpaperBG, LinearLayout lnApply,
            LinearLayout lnBack, LinearLayout lnBottom, LinearLayout lnControl,
            LinearLayout lnControlHole, LinearLayout lnControlInfility,
            LinearLayout lnControlNotch, LinearLayout lnCrop, LinearLayout lnHole,
            LinearLayout lnInfility, LinearLayout lnNotch, LinearLayout lnPreview,
            LinearLayout lnRound, SeekBar sbCenterX, SeekBar sbCenterY,
            SeekBar sbHeightNotch, SeekBar sbHoleCorner, SeekBar sbHoleRadius,
            SeekBar sbHoleRadiusY, SeekBar sbInfilityHeight,
            SeekBar sbInfilityRadius, SeekBar sbInfilityRadiusB,
            SeekBar sbInfilityWidth, SeekBar sbNotchRadiusBottom,
            SeekBar sbNotchRadiusTop, SeekBar sbRadiusBottom, SeekBar sbRadiusTop,
            SeekBar sbSize, SeekBar sbSpeed, SeekBar sbWidthBottom,
            SeekBar sbWidthTop, ScrollView svControl, Switch swHole,
            Switch swInfility, Switch swNotch, TextView txtApply,
            TextView txtCorner, TextView txtInfilityRadiusB, TextView txtMoreType,
            TextView txtNoCrop, TextView txtRadiusX, TextView txtYesCrop) {
        this.rootView = rootView;
        this.checkCircle = checkCircle;
        this.checkInfilityU = checkInfilityU;
        this.checkInfilityV = checkInfilityV;
        this.checkPreview = checkPreview;
        this.checkRound = checkRound;
        this.elvColorLight = elvColorLight;
        this.imgBackground = imgBackground;
        this.imgColor1 = imgColor1;
        this.imgColor2 = imgColor2;
        this.imgColor3 = imgColor3;
        this.imgColor4 = imgColor4;
        this.imgColor5 = imgColor5;
        this.imgColor6 = imgColor6;
        this.imgColorBg = imgColorBg;
        this.imgCrop = imgCrop;
        this.imgPhotoBg = imgPhotoBg;
        this.imgTypeDot = imgTypeDot;
        this.imgTypeHeart = imgTypeHeart;
        this.imgTypeLine = imgTypeLine;
        this.imgTypeMoon = imgTypeMoon;
        this.imgTypeSnow = imgTypeSnow;
        this.imgTypeSun = imgTypeSun;
        this.imgTypeart1 = imgTypeart1;
        this.imgTypeart2 = imgTypeart2;
        this.imgTypeart3 = imgTypeart3;
        this.imgTypeart4 = imgTypeart4;
        this.imgTypebird = imgTypebird;
        this.imgTypeblade = imgTypeblade;
        this.imgTypebutterfly = imgTypebutterfly;
        this.imgTypechirismis = imgTypechirismis;
        this.imgTypeclouds = imgTypeclouds;
        this.imgTypedolphin = imgTypedolphin;
        this.imgTypedragon = imgTypedragon;
        this.imgTypeemoji = imgTypeemoji;
        this.imgTypeflower = imgTypeflower;
        this.imgTypeflowerart1 = imgTypeflowerart1;
        this.imgTypeflowerart2 = imgTypeflowerart2;
        this.imgTypefoot = imgTypefoot;
        this.imgTypehand = imgTypehand;
        this.imgTypeic25 = imgTypeic25;
        this.imgTypeic26 = imgTypeic26;
        this.imgTypeic27 = imgTypeic27;
        this.imgTypeic28 = imgTypeic28;
        this.imgTypeic29 = imgTypeic29;
        this.imgTypeic30 = imgTypeic30;
        this.imgTypeic31 = imgTypeic31;
        this.imgTypeic32 = imgTypeic32;
        this.imgTypeic33 = imgTypeic33;
        this.imgTypeic34 = imgTypeic34;
        this.imgTypemoon1 = imgTypemoon1;
        this.imgTypeskull = imgTypeskull;
        this.imgTypeskull2 = imgTypeskull2;
        this.imgTypespaceship = imgTypespaceship;
        this.imgTypestar = imgTypestar;
        this.imgTypetree = imgTypetree;
        this.imgWallpaperBG = imgWallpaperBG;
        this.lnApply = lnApply;
        this.lnBack = lnBack;
        this.lnBottom = lnBottom;
        this.lnControl = lnControl;
        this.lnControlHole = lnControlHole;
        this.lnControlInfility = lnControlInfility;
        this.lnControlNotch = lnControlNotch;
        this.lnCrop = lnCrop;
        this.lnHole = lnHole;
        this.lnInfility = lnInfility;
        this.lnNotch = lnNotch;
        this.lnPreview = lnPreview;
        this.lnRound = lnRound;
        this.sbCenterX = sbCenterX;
        this.sbCenterY = sbCenterY;
        this.sbHeightNotch = sbHeightNotch;
        this.sbHoleCorner = sbHoleCorner;
        this.sbHoleRadius = sbHoleRadius;
        this.sbHoleRadiusY = sbHoleRadiusY;
        this.sbInfilityHeight = sbInfilityHeight;
        this.sbInfilityRadius = sbInfilityRadius;
        this.sbInfilityRadiusB = sbInfilityRadiusB;
        this.sbInfilityWidth = sbInfilityWidth;
        this.sbNotchRadiusBottom = sbNotchRadiusBottom;
        this.sbNotchRadiusTop = sbNotchRadiusTop;
        this.sbRadiusBottom = sbRadiusBottom;
        this.sbRadiusTop = sbRadiusTop;
        this.sbSize = sbSize;
        this.sbSpeed = sbSpeed;
        this.sbWidthBottom = sbWidthBottom;
        this.sbWidthTop = sbWidthTop;
        this.svControl = svControl;
        this.swHole = swHole;
        this.swInfility = swInfility;
        this.swNotch = swNotch;
        this.txtApply = txtApply;
        this.txtCorner = txtCorner;
        this.txtInfilityRadiusB = txtInfilityRadiusB;
        this.txtMoreType = txtMoreType;
        this.txtNoCrop = txtNoCrop;
        this.txtRadiusX = txtRadiusX;
        this.txtYesCrop = txtYesCrop;
    }

    /**
     * The return type narrows ViewBinding's View to RelativeLayout, so callers need no cast.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}

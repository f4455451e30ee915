// Stands in for the crop frame of Android Image Cropper's CropImageView (not served here): holds the
// frame's aspect ratio.
package com.theartofdev.edmodo.cropper;

public class CropOverlayView {
    public int aspectRatioX;
    public int aspectRatioY;

    public void setAspectRatioX(int aspectRatioX) {
        this.aspectRatioX = aspectRatioX;
    }

    public void setAspectRatioY(int aspectRatioY) {
        this.aspectRatioY = aspectRatioY;
    }
}

package handlers;

import android.graphics.Bitmap;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.jalnetor.utils.EventLogger;
import naveen.mobilescreen.neon.edgeborderlight.activities.MainJalneTorActivity;

/**
 * Yes on the crop panel: the cropped photo is saved to an app file and becomes the background
 * (background 2, backgroundlink its path).
 */
public class ShowColorsClickListener implements View.OnClickListener {
    private final MainJalneTorActivity activity;

    public ShowColorsClickListener(MainJalneTorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Bitmap cropped = activity.binding.imgCrop.getCroppedImage();
        // Nothing to save until the picked photo has loaded.
        if (cropped == null) {
            return;
        }
        // Each crop gets its own file, so a photo another theme uses is not overwritten.
        File file = new File(activity.getFilesDir(), "background_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // The background stays as it was.
            activity.binding.lnCrop.setVisibility(View.GONE);
            return;
        }
        activity.background = 2;
        activity.backgroundLink = file.getAbsolutePath();
        EventLogger.putInt("background", 2, activity);
        EventLogger.putString(activity, "backgroundlink", activity.backgroundLink);
        activity.binding.imgBackground.loadBackground(activity.background, activity.backgroundColor, activity.backgroundLink);
        activity.binding.lnCrop.setVisibility(View.GONE);
    }
}

package handlers;

import android.content.Intent;

import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

import app.jalnetor.handlers.IntentFactory;
import app.jalnetor.utils.EventLogger;
import naveen.mobilescreen.neon.edgeborderlight.activities.MainJalneTorActivity;
import naveen.mobilescreen.neon.edgeborderlight.views.LightDrawer;
import naveen.mobilescreen.neon.edgeborderlight.views.SquareEdgeImageView;

/**
 * Choose in the colour dialog: the colour goes to the swatch that pendingColorKey names, its entry
 * in colors, the preview and storage.
 */
public class ColorChosenHandler implements ColorEnvelopeListener {
    private final MainJalneTorActivity activity;

    public ColorChosenHandler(MainJalneTorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorSelected(ColorEnvelope envelope, boolean fromUser) {
        SquareEdgeImageView[] swatches = {activity.binding.imgColor1, activity.binding.imgColor2,
            activity.binding.imgColor3, activity.binding.imgColor4, activity.binding.imgColor5,
            activity.binding.imgColor6};
        // pendingColorKey is "color1" to "color6", after the tapped swatch.
        int index = activity.pendingColorKey.charAt(5) - '1';
        int color = envelope.getColor();
        swatches[index].setBackgroundColor(color);
        activity.colors[index] = color;
        // Swatch imgColorN shows colors[N - 1], stored under the key onCreate uses for it.
        EventLogger.putString(activity, LightDrawer.COLOR_KEYS[index], activity.toHexColor(color));
        activity.binding.elvColorLight.lightDrawer.setColors(activity.colors);
        if (EventLogger.getBoolean("ChangeWindowManager", activity)) {
            Intent changeWindowManager = IntentFactory.create(
                "actionChangeWindowManager", "ControlWindow", "Border");
            activity.sendBroadcast(changeWindowManager);
        }
    }
}

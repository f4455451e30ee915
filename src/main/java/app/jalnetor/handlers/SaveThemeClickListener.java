/*
 * Saves a new theme under the name typed in the activity's feedbackEdit field, refusing an empty
 * name with a short toast.
 */
package app.jalnetor.handlers;

import android.view.View;
import android.widget.Toast;

import naveen.mobilescreen.neon.edgeborderlight.R;
import naveen.mobilescreen.neon.edgeborderlight.activities.MainJalneTorActivity;

public class SaveThemeClickListener implements View.OnClickListener{
    private final MainJalneTorActivity activity;

    public SaveThemeClickListener(MainJalneTorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.themeTitle = activity.feedbackEdit.getText().toString();
        // Only the exact empty string is refused; a title of spaces passes. On success the dialog
        // is closed before applyAndFinish runs.
        if (activity.themeTitle.equals("")) {
            Toast.makeText(activity, activity.getResources().getString(R.string.Enter_theme_name), Toast.LENGTH_SHORT).show();
        } else {
            activity.newThemeDialog.dismiss();
            activity.applyAndFinish();
        }
    }
}

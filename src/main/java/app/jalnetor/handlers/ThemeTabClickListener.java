package app.jalnetor.handlers;

import android.view.View;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import app.jalnetor.events.ThemeChangedEvent;
import jalnetor.theme.ThemeFragment;
import naveen.mobilescreen.neon.edgeborderlight.R;
import naveen.mobilescreen.neon.edgeborderlight.activities.ThemesJalneTorActivity;

public class ThemeTabClickListener implements View.OnClickListener {
    private final ThemesJalneTorActivity activity;

    public ThemeTabClickListener(ThemesJalneTorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Does nothing when the theme tab is already showing, so repeated taps do not replace the
        // fragment again.
        if (!activity.currentTab.equals("theme")) {
            activity.showTab("theme");
            ThemeFragment newFragment = activity.themeFragment;
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            int start;
            int end;
            // currentTab still holds the previous tab at this point; it is updated only after the
            // transaction is built.
            if (!activity.currentTab.equals("theme")) {
                start = R.anim.enter_from_left;
                end = R.anim.exit_to_right;
            } else {
                start = R.anim.enter_from_right;
                end = R.anim.exit_to_left;
            }
            transaction.b = start;
            transaction.c = end;
            transaction.d = 0;
            transaction.e = 0;
            transaction.d(R.id.frameTheme, newFragment);
            transaction.f();
            activity.currentTab = "theme";
            // The change event is posted only after currentTab has been updated.
            a7.b_2.b().i(new ThemeChangedEvent(true));
        }
    }
}

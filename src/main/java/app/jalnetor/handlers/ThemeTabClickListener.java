/*
 * Switches the themes screen to its theme tab. Only when another tab is current does it show the
 * tab, swap the activity's themeFragment into frameTheme with a slide animation, set currentTab to
 * "theme" and post a sticky ThemeChangedEvent. A click on the current tab does nothing.
 */
package app.jalnetor.handlers;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import org.greenrobot.eventbus.EventBus;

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
        if (!activity.currentTab.equals("theme")) {
            activity.showTab("theme");
            ThemeFragment newFragment = activity.themeFragment;
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            int start;
            int end;
            // currentTab still holds the previous tab at this point, since it is assigned only
            // after commit.
            if (!activity.currentTab.equals("theme")) {
                start = R.anim.enter_from_left;
                end = R.anim.exit_to_right;
            } else {
                start = R.anim.enter_from_right;
                end = R.anim.exit_to_left;
            }
            transaction.setCustomAnimations(start, end, 0, 0);
            transaction.replace(R.id.frameTheme, newFragment);
            transaction.commit();
            activity.currentTab = "theme";
            // Posted sticky, so EventBus keeps it for subscribers that register later.
            EventBus.getDefault().postSticky(new ThemeChangedEvent(true));
        }
    }
}

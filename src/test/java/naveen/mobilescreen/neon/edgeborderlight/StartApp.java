/*
 * Finds the launcher activity through the package manager's launch intent, builds it and advances
 * the main looper 3 s so the splash's delayed start runs. It then builds whichever activity the
 * splash recorded as started, using that intent, and prints its class and whether the splash is
 * finishing. Finally it walks that activity's decor view and prints each visible view that has a
 * resource name or text.
 */
package naveen.mobilescreen.neon.edgeborderlight;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in Robolectric as the launcher does, lets the splash's 3 s pass and prints the
 * screen then in front. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // The class name comes from the manifest's launch entry, so the splash class is not named
        // in this code.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("Launched: " + splash.getClass().getSimpleName());
        // Moves the looper clock forward, running anything posted with a delay of up to 3 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Robolectric only records the started intent. The next activity has to be built from it
        // by hand, and a null here (nothing started) fails with a NullPointerException.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity front = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        System.out.println("Splash finished: " + splash.isFinishing());
        System.out.println("In front: " + front.getClass().getSimpleName());
        print(front.getWindow().getDecorView(), "  ");
    }

    /**
     * A view that is not VISIBLE (INVISIBLE or GONE) returns early, so its whole subtree is
     * skipped. Each level adds two spaces of indent.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Positive ids only: View.NO_ID is -1, so views without an id never reach the resource
        // lookup.
        String id = view.getId() > 0 && view.getResources() != null ? safeName(view) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Views with neither name nor text print nothing, but their children are still walked
        // below.
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + " " + id + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    /**
     * getResourceEntryName throws a RuntimeException for ids that have no resource entry, such as
     * generated ids. Returning "" lets such a view print only if it has text.
     */
    private static String safeName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }
}

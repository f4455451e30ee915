package jalnetor.theme;

/**
 * The delayed first load of the themes list.
 */
public class FirstLoadRunnable implements Runnable {
    public final ThemeFragment fragment;

    public FirstLoadRunnable(ThemeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.new LoadThemesTask().execute("");
    }
}

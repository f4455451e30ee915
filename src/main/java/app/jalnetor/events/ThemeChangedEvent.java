package app.jalnetor.events;

/**
 * Posted when a theme was created, updated or the theme tab is shown again: the themes list
 * reloads.
 */
public class ThemeChangedEvent {
    public final boolean changed;

    public ThemeChangedEvent(boolean changed) {
        this.changed = changed;
    }
}

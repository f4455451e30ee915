/*
 * Holds the root, the list and the image view of fragment_theme_jalnetor as received by the
 * constructor.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of fragment_theme_jalnetor.
 */
public class ThemeBinding {
    public final LinearLayout root;
    public final RecyclerView recyclerView;
    public final ImageView wallpaperSwitch;

    public ThemeBinding(LinearLayout root, RecyclerView recyclerView, ImageView wallpaperSwitch) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.wallpaperSwitch = wallpaperSwitch;
    }
}

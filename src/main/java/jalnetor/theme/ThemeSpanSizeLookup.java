package jalnetor.theme;

import androidx.recyclerview.widget.GridLayoutManager;

import model.ThemeModel;

/**
 * A theme takes one of the two columns; any other item takes the whole row.
 */
public class ThemeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final ThemeFragment fragment;

    public ThemeSpanSizeLookup(ThemeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        return fragment.themeAdapter.themes.get(position) instanceof ThemeModel ? 1 : 2;
    }
}

/*
 * Shows each theme as a row of item_theme_jalnetor: a title, six colour views and a selected
 * marker shown only for the row whose id equals selectedId. Items are held as plain Objects and
 * cast to ThemeModel when bound, so any other element type throws ClassCastException. The row's
 * click listeners hand the bound theme to the listener's apply or edit. setSelectedId moves the
 * marker by redrawing every row.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jalnetor.theme.ThemeItemClickListener;
import model.ThemeModel;
import naveen.mobilescreen.neon.edgeborderlight.R;

/**
 * The themes list: title and colours of each theme, the applied one marked. A tap applies the
 * theme, its edit control opens it in the editor.
 */
public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ThemeHolder> {
    /**
     * The list is public and can be replaced; after doing so the caller must notify the adapter
     * itself.
     */
    public List<Object> themes;
    public final Context context;
    public final ThemeItemClickListener listener;
    // -1 marks no theme.
    public int selectedId = -1;

    public ThemeAdapter(List<Object> themes, Context context, ThemeItemClickListener listener) {
        this.themes = themes;
        this.context = context;
        this.listener = listener;
    }

    public void setSelectedId(int id) {
        selectedId = id;
        // Every row is redrawn because both the newly and the previously selected rows change.
        notifyDataSetChanged();
    }

    @Override
    public ThemeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        return new ThemeHolder(LayoutInflater.from(context).inflate(R.layout.item_theme_jalnetor, parent, false));
    }

    @Override
    public void onBindViewHolder(ThemeHolder holder, int position) {
        ThemeModel theme = (ThemeModel) themes.get(position);
        holder.title.setText(theme.title);
        // The loop runs over the six colour views, so theme.colors needs at least six entries or
        // this throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < holder.colors.length; i++) {
            holder.colors[i].setBackgroundColor(theme.colors[i]);
        }
        holder.selected.setVisibility(theme.id == selectedId ? View.VISIBLE : View.GONE);
        // The listeners are set again on each bind because holders are recycled. Each lambda
        // captures the theme at this position.
        holder.itemView.setOnClickListener(v -> listener.apply(theme));
        holder.edit.setOnClickListener(v -> listener.edit(theme));
    }

    @Override
    public int getItemCount() {
        return themes.size();
    }

    public static class ThemeHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView selected;
        public final TextView edit;
        public final View[] colors;

        public ThemeHolder(View view) {
            super(view);
            title = view.findViewById(R.id.txtThemeTitle);
            selected = view.findViewById(R.id.txtThemeSelected);
            edit = view.findViewById(R.id.txtThemeEdit);
            // The array order maps colors[i] to viewColor(i + 1), matching theme.colors[i] in
            // onBindViewHolder.
            colors = new View[]{view.findViewById(R.id.viewColor1), view.findViewById(R.id.viewColor2),
                    view.findViewById(R.id.viewColor3), view.findViewById(R.id.viewColor4),
                    view.findViewById(R.id.viewColor5), view.findViewById(R.id.viewColor6)};
        }
    }
}

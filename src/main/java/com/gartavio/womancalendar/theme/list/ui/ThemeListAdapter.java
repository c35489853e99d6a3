/*
 * Turns a list of ThemeItem into RecyclerView rows. setItems and setPremium replace the adapter's
 * state and redraw every row. onCreateViewHolder sizes each inflated row for grid or row layout,
 * and onBindViewHolder derives the radio state, the dimming and the tap action from the item and
 * the shared premium flag.
 */
package com.gartavio.womancalendar.theme.list.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavio.womancalendar.R;
import com.gartavio.womancalendar.themes.list.mvp.ThemeItem;
import com.gartavio.womancalendar.utils.ThemeNames;

import java.util.ArrayList;
import java.util.List;

/**
 * The themes of ThemeListView, one view_theme_item each: its name, checked when it is the
 * profile's theme, and dimmed while it needs premium that the user lacks. A tap reports the
 * theme's index. In a grid an item fills its column; in a horizontal row it wraps its content.
 */
class ThemeListAdapter extends RecyclerView.Adapter<ThemeListAdapter.ThemeViewHolder> {

    private final boolean grid;
    private final ThemeListView.ThemeChangeListener listener;
    /**
     * The adapter's own list. setItems refills it, so later changes to the caller's list do not
     * reach the adapter.
     */
    private final List<ThemeItem> items = new ArrayList<>();
    /**
     * Shared by all rows and false until setPremium is called, so every premium item starts
     * dimmed.
     */
    private boolean isPremium;

    ThemeListAdapter(boolean grid, ThemeListView.ThemeChangeListener listener) {
        this.grid = grid;
        this.listener = listener;
    }

    void setItems(List<ThemeItem> themes) {
        items.clear();
        items.addAll(themes);
        notifyDataSetChanged();
    }

    void setPremium(boolean isPremium) {
        this.isPremium = isPremium;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ThemeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent without attaching gives the view layout params to edit below;
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_theme_item, parent, false);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = grid ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(params);
        return new ThemeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ThemeViewHolder holder, int position) {
        ThemeItem item = items.get(position);
        // Locked only when the item needs premium and the user has none. A premium item with
        // isPremium false is drawn at 0.5 alpha; every other item is drawn at 1.0.
        boolean isLocked = item.isPremium() && !isPremium;

        holder.tvTheme.setText(ThemeNames.getName(item.getTheme()));
        holder.rbSelected.setChecked(item.isSelected());
        holder.itemView.setAlpha(isLocked ? 0.5F : 1.0F);
        // The listener is set on every bind, locked rows included, so a tap reports the theme
        // index whatever the dimming, and a recycled holder reports its new item's index.
        holder.itemView.setOnClickListener(view -> listener.onThemeSelected(item.getTheme()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ThemeViewHolder extends RecyclerView.ViewHolder {

        final RadioButton rbSelected;
        final TextView tvTheme;

        ThemeViewHolder(View itemView) {
            super(itemView);
            rbSelected = itemView.findViewById(R.id.rbSelected);
            tvTheme = itemView.findViewById(R.id.tvTheme);
        }
    }
}

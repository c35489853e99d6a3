/*
 * Lists theme choices in two row kinds. Explicit themes get a ThemeViewHolder, and the
 * follow-system option gets the settings holder. The row kind comes from the ThemeOption subtype,
 * and the bind step casts on the assumption that onCreateViewHolder produced the matching holder.
 */
package app.settings.theme

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dradario.Theme
import settings.theme.ui.ThemeItemViewHolder as SystemThemeItemViewHolder
import app.theme2.ThemeOption
import app.theme2.ThemeOption.ExplicitThemeOption
import app.theme2.ThemeOption.SystemThemeOption

class ThemeAdapter(
    private val onThemeSelected: (Theme) -> Unit,
    private val onAsSystemSelected: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var themes: List<ThemeOption> = emptyList()

    /**
     * Replaces the whole list and redraws every row without diffing. This is why the lint warning
     * is suppressed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setThemes(themes: List<ThemeOption>) {
        this.themes = themes
        notifyDataSetChanged()
    }

    override fun getItemCount() = themes.size

    override fun getItemViewType(position: Int): Int {
        // Exhaustive over the sealed ThemeOption subtypes, so no else branch is needed.
        return when (themes[position]) {
            is ExplicitThemeOption -> ThemeType.THEME.ordinal
            is SystemThemeOption -> ThemeType.SYSTEM.ordinal
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts below are valid because view type THEME always creates a ThemeViewHolder and
        // every other type creates the system holder. Both come from the same subtype check.
        val themeItem = themes[position]

        when (holder) {
            is ThemeViewHolder -> holder.bind(themeItem as ExplicitThemeOption)
            is SystemThemeItemViewHolder -> holder.bind(themeItem as SystemThemeOption)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than THEME, not only SYSTEM, falls through to the system-theme
        // holder.
        return if (viewType == ThemeType.THEME.ordinal) {
            ThemeViewHolder.create(parent, onThemeSelected)
        } else {
            SystemThemeItemViewHolder.create(parent, onAsSystemSelected)
        }
    }

    private enum class ThemeType {
        THEME, SYSTEM
    }
}

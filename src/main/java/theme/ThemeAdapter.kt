/*
 * Lists theme options and picks a holder by each option's subtype: a concrete theme or the
 * as-system entry. setThemes replaces the whole list and redraws every row. A concrete theme
 * reports its type to onThemeSelected, and the system entry calls onAsSystemSelected.
 */
package theme

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import systemtheme.SystemThemeViewHolder
import onboarding7.ThemeType
import theme2.ThemeOption

class ThemeAdapter(
    private val onThemeSelected: (ThemeType) -> Unit,
    private val onAsSystemSelected: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var themes: List<ThemeOption> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun setThemes(themes: List<ThemeOption>) {
        this.themes = themes
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int = themes.size

    /**
     * The holder class follows the option's subtype at each position, which keeps the casts in
     * onBindViewHolder matching.
     */
    override fun getItemViewType(position: Int): Int {
        return when (themes[position]) {
            is ThemeOption.Theme -> ThemeViewType.THEME.ordinal
            is ThemeOption.AsSystem -> ThemeViewType.SYSTEM.ordinal
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val theme = themes[position]
        if (holder is ThemeViewHolder) {
            holder.bind(theme as ThemeOption.Theme)
        } else if (holder is SystemThemeViewHolder) {
            holder.bind(theme as ThemeOption.AsSystem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than THEME gets the system holder.
        return if (viewType == ThemeViewType.THEME.ordinal) {
            ThemeViewHolder.create(parent, onThemeSelected)
        } else {
            SystemThemeViewHolder.create(parent, onAsSystemSelected)
        }
    }

    private enum class ThemeViewType {
        THEME, SYSTEM
    }
}

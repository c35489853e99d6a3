/*
 * Shows one explicit theme row: a preview image, a name and a radio button. The preview outline
 * and the radio state reflect isSelected. Changing the radio state reports the row's theme through
 * the callback passed to create.
 */
package app.settings.theme

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dradario.Theme
import app.theme2.ThemeOption.ExplicitThemeOption
import app.ui.helpers.ThemeResources
import app.ui.helpers.dpToPx
import app.ui.helpers.ThemeAttributes.getColorAttr
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.radiobutton.MaterialRadioButton
import com.gartavio.womancalendar.R

open class ThemeViewHolder(
    itemView: View,
    private val onThemeSelected: (Theme) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    /**
     * The views are looked up once per holder from view_theme_item and reused on every bind.
     */
    private val radioButton: MaterialRadioButton = itemView.findViewById(R.id.rbSelected)
    private val preview: ShapeableImageView = itemView.findViewById(R.id.ivPreview)
    private val themeName: TextView = itemView.findViewById(R.id.tvTheme)

    fun bind(themeItem: ExplicitThemeOption) {
        preview.setImageResource(ThemeResources.getThemeImageRes(themeItem.theme))
        // The selected width goes through dpToPx. The unselected value of 1f is passed as is, so
        // it is one pixel.
        preview.setStrokeWidth(if (themeItem.isSelected) 2f.dpToPx() else 1f)
        // The outline colour is resolved from a theme attribute against the item's context: the
        // accent colour when selected, a grey background colour otherwise.
        preview.strokeColor = ColorStateList.valueOf(
            getColorAttr(itemView.context, if (themeItem.isSelected) {
                ru.evtatia.sdk.auth.R.attr.colorAccent
            } else {
                R.attr.generalGrey2BackgroundColor
            })
        )
        themeName.setText(ThemeResources.getThemeNameRes(themeItem.theme))
        // On recycling, unset already set listener
        radioButton.setOnCheckedChangeListener(null)
        // Setting isChecked while no listener is attached keeps binding from calling
        // onThemeSelected.
        radioButton.isChecked = themeItem.isSelected
        // The checked flag is ignored, so any state change reports this row's theme.
        radioButton.setOnCheckedChangeListener { _, _ ->
            onThemeSelected(themeItem.theme)
        }
    }

    companion object {
        /**
         * The view is inflated with attachToRoot false because RecyclerView attaches the item view
         * itself.
         */
        fun create(parent: ViewGroup, onThemeSelected: (Theme) -> Unit): ThemeViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.view_theme_item,
                    parent,
                    false
                )
            return ThemeViewHolder(view, onThemeSelected)
        }
    }
}

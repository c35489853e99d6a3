/*
 * Holds one grid cell of the theme picker and binds the follow-system option: a preview image, a
 * title, a stroke that marks selection and a radio button. Selection changes are reported through
 * the onAsSystemSelected callback passed to create.
 */
package settings.theme.ui

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.theme2.ThemeOption
import app.ui.helpers.dpToPx
import app.ui.helpers.getColorAttr
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.radiobutton.MaterialRadioButton
import com.gartavio.womancalendar.R

open class ThemeItemViewHolder constructor(
    itemView: View,
    private val onAsSystemSelected: () -> Unit
) : RecyclerView.ViewHolder(itemView) {

    private val selectedRadioButton: MaterialRadioButton = itemView.findViewById(R.id.rbSelected)
    private val previewImage: ShapeableImageView = itemView.findViewById(R.id.ivPreview)
    private val themeTitle: TextView = itemView.findViewById(R.id.tvTheme)

    fun bind(themeItem: ThemeOption.SystemThemeOption) {
        previewImage.setImageResource(R.drawable.img_theme_settings_system)
        // Selected cells get a 2 dp border converted to pixels, unselected ones a plain 1 px
        // border.
        previewImage.strokeWidth = if (themeItem.isSelected) 2f.dpToPx() else 1f
        previewImage.strokeColor = ColorStateList.valueOf(
            itemView.context.getColorAttr(if (themeItem.isSelected) R.attr.colorAccent else R.attr.generalGrey2BackgroundColor)
        )
        themeTitle.setText(R.string.theme_preview_system)
        // The listener is removed before isChecked is set, so binding a selected item does not
        // itself fire onAsSystemSelected. It is then reattached for user taps; it ignores the
        // checked value and fires on any change.
        selectedRadioButton.setOnCheckedChangeListener(null)
        selectedRadioButton.isChecked = themeItem.isSelected
        selectedRadioButton.setOnCheckedChangeListener { _, _ -> onAsSystemSelected.invoke() }
    }

    companion object {

        fun create(parent: ViewGroup, onAsSystemSelected: () -> Unit): ThemeItemViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_theme_item, parent, false)
            return ThemeItemViewHolder(view, onAsSystemSelected)
        }
    }
}

/*
 * Binds the system-theme row of the theme list. The image and title never change, while the stroke
 * and radio button follow whether the option is selected. create inflates the shared theme-item
 * layout and hands the selection callback to the holder, and bind wires that callback to the radio
 * button.
 */
package systemtheme

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.helpers.dpToPx
import app.ui.helpers.getColorAttr
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.radiobutton.MaterialRadioButton
import com.gartavio.womancalendar.R
import theme2.ThemeOption

/**
 * The "as system" row of theme.ThemeAdapter: fixed image and title, selection from the option.
 */
class SystemThemeViewHolder(
    itemView: View,
    private val onAsSystemSelected: () -> Unit
) : RecyclerView.ViewHolder(itemView) {

    private val radioButton: MaterialRadioButton = itemView.findViewById(R.id.rbSelected)
    private val previewImage: ShapeableImageView = itemView.findViewById(R.id.ivPreview)
    private val themeName: TextView = itemView.findViewById(R.id.tvTheme)

    fun bind(themeItem: ThemeOption.AsSystem) {
        previewImage.setImageResource(R.drawable.img_theme_settings_system)
        // A selected row gets a 2 dp stroke converted to pixels; an unselected row gets 1f, used
        // as raw pixels.
        previewImage.strokeWidth = if (themeItem.isSelected) 2f.dpToPx() else 1f
        previewImage.strokeColor = ColorStateList.valueOf(
            itemView.context.getColorAttr(
                if (themeItem.isSelected) R.attr.colorAccent else R.attr.generalGrey2BackgroundColor
            )
        )
        themeName.setText(R.string.theme_preview_system)
        // The listener is removed before isChecked is set so that rebinding a recycled row does
        // not fire onAsSystemSelected, then reattached. The new listener ignores the checked
        // value, so unchecking the button also invokes the callback.
        radioButton.setOnCheckedChangeListener(null)
        radioButton.isChecked = themeItem.isSelected
        radioButton.setOnCheckedChangeListener { _, _ -> onAsSystemSelected.invoke() }
    }

    companion object {
        fun create(parent: ViewGroup, onAsSystemSelected: () -> Unit): SystemThemeViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.view_theme_item, parent, false)
            return SystemThemeViewHolder(view, onAsSystemSelected)
        }
    }
}

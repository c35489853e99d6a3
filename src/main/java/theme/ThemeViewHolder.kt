/*
 * Draws one theme row with a preview image, a title and a radio button, and reports radio changes
 * through onThemeSelected. create inflates the row without attaching it to the parent. bind then
 * sets the image, the title, the outline and the checked state for the given option.
 */
package theme

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.utils.ThemeResources
import app.ui.utils.dpToPx
import app.ui.helpers.getColorAttr
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.radiobutton.MaterialRadioButton
import com.gartavio.womancalendar.R
import onboarding7.ThemeType
import theme2.ThemeOption

open class ThemeViewHolder(
    itemView: View,
    private val onThemeSelected: (ThemeType) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    companion object {

        fun create(
            parent: ViewGroup,
            onThemeSelected: (ThemeType) -> Unit
        ): ThemeViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.view_theme_item, parent, false)
            return ThemeViewHolder(view, onThemeSelected)
        }
    }

    private val radioButton: MaterialRadioButton = itemView.findViewById(R.id.rbSelected)
    private val previewImage: ShapeableImageView = itemView.findViewById(R.id.ivPreview)
    private val themeName: TextView = itemView.findViewById(R.id.tvTheme)

    fun bind(themeItem: ThemeOption.Theme) {
        previewImage.setImageResource(ThemeResources.getThemeImageRes(themeItem.theme))
        // A selected row gets a 2 dp outline in the accent colour. Other rows get a 1 px outline
        // in the grey background attribute colour.
        previewImage.strokeWidth = if (themeItem.isSelected) 2f.dpToPx() else 1f
        previewImage.strokeColor = ColorStateList.valueOf(
            itemView.context.getColorAttr(
                if (themeItem.isSelected) R.attr.colorAccent else R.attr.generalGrey2BackgroundColor
            )
        )
        themeName.setText(ThemeResources.getThemeTitleRes(themeItem.theme))
        // The old listener is removed before isChecked is set, so restoring a recycled row's state
        // does not report a selection. A new listener for this row's theme is attached afterwards.
        radioButton.setOnCheckedChangeListener(null)
        radioButton.isChecked = themeItem.isSelected
        // Any checked change, on or off, invokes the callback.
        radioButton.setOnCheckedChangeListener { _, _ ->
            onThemeSelected.invoke(themeItem.theme)
        }
    }
}

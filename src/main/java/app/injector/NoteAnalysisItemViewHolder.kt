/*
 * Binds one item chip: an icon and label chosen from the tag's presentation, plus its count. Items
 * with a count of zero or less are dimmed, show no count and cannot be clicked. A selected item
 * gets an accent-tinted background, white text and a translucent tint behind its count. Colors and
 * views are looked up once per holder in property initializers, so `bind` only applies them.
 */
package app.injector

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.symptom.mapping.presentationFor
import app.ui.helpers.ThemeAttributes
import app.ui.helpers.dpToPxInt
import ru.evtatia.sdk.auth.R
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.gartavio.womancalendar.R.id as ViewIds
import analysis.AnalysisItem
import java.text.NumberFormat

class NoteAnalysisItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Formats with the default locale, so grouping separators follow the device settings.
     */
    private val numberFormat = NumberFormat.getInstance()

    private val defaultTextColor: Int =
        ThemeAttributes.getColorAttr(itemView.context, android.R.attr.textColorPrimary)
    private val selectedTextColor: Int = Color.WHITE
    private val countBackgroundColor: Int =
        ContextCompat.getColor(itemView.context, com.gartavio.womancalendar.R.color.white_30)
    private val accentColor: Int = ThemeAttributes.getColorAttr(itemView.context, R.attr.colorAccent)

    private val iconView: ShapeableImageView = itemView.findViewById(ViewIds.ivNoteTypeIcon)
    private val tagView: MaterialTextView = itemView.findViewById(ViewIds.tvNoteTag)
    private val countView: MaterialTextView = itemView.findViewById(ViewIds.tvCount)
    private val itemLayout: LinearLayout = itemView.findViewById(ViewIds.llNoteAnalysisItem)

    fun bind(
        analysisItem: AnalysisItem,
        isSelected: Boolean,
        clickListener: View.OnClickListener
    ) {
        val tag = analysisItem.tag
        val count = analysisItem.count
        val presentation = tag.presentationFor()

        iconView.setImageResource(presentation.getIconRes(tag))
        tagView.setText(presentation.getLabelRes(tag))
        // Any count of zero or below is handled like zero throughout `bind`.
        countView.visibility = if (count > 0) View.VISIBLE else View.GONE
        tagView.alpha = when (count > 0) {
            false -> 0.2f
            else -> 1.0f
        }
        countView.text = when (count > 0) {
            true -> numberFormat.format(count)
            else -> null
        }
        // `takeIf` yields null for empty items, clearing any listener left from an earlier binding
        // of this recycled holder. Disabling the layout also stops taps on it.
        itemLayout.setOnClickListener(clickListener.takeIf { count > 0 })
        itemLayout.isEnabled = count > 0
        countView.setTextColor(if (isSelected) selectedTextColor else defaultTextColor)
        // A null tint restores the background's own colors, so a recycled holder does not keep the
        // accent from a previously selected item.
        itemLayout.backgroundTintList = when (isSelected) {
            true -> ColorStateList.valueOf(accentColor)
            else -> null
        }
        countView.backgroundTintList = when (isSelected) {
            true -> ColorStateList.valueOf(countBackgroundColor)
            else -> null
        }
        tagView.setTextColor(if (isSelected) selectedTextColor else defaultTextColor)
    }

    init {
        // Set once per holder, since the width cap does not depend on the bound item.
        tagView.maxWidth = 276.dpToPxInt()
    }
}

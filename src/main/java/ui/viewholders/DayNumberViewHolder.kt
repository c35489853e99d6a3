/*
 * Holder that shows an item's year in a single styled TextView, which the companion factory
 * creates in code.
 */
package ui.viewholders

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.helpers.dpToPxInt
import app.ui.helpers.ThemeAttributes.getColorAttr
import lansanex.LansaNexItem
import com.gartavio.womancalendar.R
import java.util.Locale

class DayNumberViewHolder(itemView: View) : BaseItemViewHolder(itemView) {
    private val padding = 16.dpToPxInt()
    /**
     * The cast requires the item view to be a TextView, which create guarantees.
     */
    private val textView = itemView as TextView

    init {
        textView.setTextAppearance(R.style.WomanCalendar_Text_Medium20)
        textView.setTextColor(getColorAttr(itemView.context, android.R.attr.textColorPrimary))
        textView.setPadding(padding, 0, padding, 0)
    }

    private fun bindNumber(item: LansaNexItem.YearHeaderItem) {
        // Formatting with the default locale renders the digits in that locale's numerals.
        textView.text = String.format(Locale.getDefault(), "%d", item.year)
    }

    override fun bind(item: LansaNexItem) {
        // Any item other than a YearHeaderItem throws ClassCastException here, while the payload
        // path below ignores such items.
        bindNumber(item as LansaNexItem.YearHeaderItem)
    }

    override fun bindWithPayloads(item: LansaNexItem, payloads: MutableList<Any>) {
        if (item !is LansaNexItem.YearHeaderItem) return
        bindNumber(item)
    }

    companion object DayNumberHolderCompanion {
        fun create(parent: ViewGroup): DayNumberViewHolder {
            return DayNumberViewHolder(TextView(parent.context))
        }
    }
}

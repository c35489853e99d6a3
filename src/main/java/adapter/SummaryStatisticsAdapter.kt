/*
 * Binds tag-to-days entries into padded TextView rows, turning stored day offsets into cycle days
 * within the length of the given CycleInfo.
 */
package adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.Tag
import app.cycle3.CycleInfo

/**
 * One row a tag: its name and the cycle days (1-based) it was noted on.
 */
class SummaryStatisticsAdapter(
    private val tagDays: List<Map.Entry<Tag, List<Int>>>,
    private val summaryCycleInfo: CycleInfo
) : RecyclerView.Adapter<SummaryStatisticsAdapter.ViewHolder>() {

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val textView = TextView(parent.context)
        /**
         * Converts 16dp to pixels: at density 2.0 that is 32px horizontally and 16px vertically.
         */
        val padding = (16 * parent.resources.displayMetrics.density).toInt()
        textView.setPadding(padding, padding / 2, padding, padding / 2)
        return ViewHolder(textView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val (tag, days) = tagDays[position]
        // Offsets at or past cycleLength are dropped and the rest are shifted to 1-based. With
        // cycleLength 28, offsets [0, 5, 30] show as "1, 6".
        val cycleDays = days.filter { it < summaryCycleInfo.cycleLength }.map { it + 1 }
        holder.textView.text = "${tag.tag}: ${cycleDays.joinToString(", ")}"
    }

    override fun getItemCount() = tagDays.size
}

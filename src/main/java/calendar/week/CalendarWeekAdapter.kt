/*
 * Feeds week rows to a RecyclerView by diffing each submitted BeldeBexInfo list off the main
 * thread with AsyncListDiffer, which then dispatches the inserts, removals, moves and changes to
 * this adapter. Weeks are matched by their start date. When a week's contents differ, the payload
 * from getChanges lets the holder rebind only the changed parts instead of the whole week.
 */
package calendar.week

import android.view.ViewGroup
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.beldebex.BeldeBexInfo
import org.threeten.bp.LocalDate

class CalendarWeekAdapter(
    private val onDaySelected: (LocalDate) -> Unit
) : RecyclerView.Adapter<WeekViewHolder>() {

    private val differ = AsyncListDiffer(
        AdapterListUpdateCallback(this),
        AsyncDifferConfig.Builder(WeekDiffCallback()).build()
    )

    /**
     * This flag is read only when a holder is created, so changing it leaves existing holders as
     * they are until RecyclerView creates new ones.
     */
    private var cycleDecodeAvailable = false

    private val currentList get() = differ.currentList

    /**
     * Throws IndexOutOfBoundsException for a position outside the list the differ currently shows.
     */
    fun getDateAt(position: Int): LocalDate = differ.currentList[position].dateStart

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeekViewHolder {
        return WeekViewHolder.create(parent, cycleDecodeAvailable, onDaySelected)
    }

    override fun getItemCount(): Int = currentList.size

    override fun onBindViewHolder(holder: WeekViewHolder, position: Int) {
        val weekInfo = currentList[position]
        holder.bind(weekInfo)
    }

    override fun onBindViewHolder(
        holder: WeekViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // in case the payload is empty it short circuit the onBindViewHolder method to do the full bind
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        val weekInfo = differ.currentList[position]
        holder.bindPayloads(weekInfo, payloads)
    }

    override fun getItemId(position: Int): Long {
        return currentList[position].dateStart.dayOfMonth.toLong()
    }

    fun setCycleDecodeAvailable(isCycleDecodeAvailable: Boolean) {
        cycleDecodeAvailable = isCycleDecodeAvailable
    }

    fun submitList(list: List<BeldeBexInfo>) {
        // The displayed list changes only after the background diff finishes, and a newer
        // submission supersedes one still being diffed.
        differ.submitList(list)
    }

    private class WeekDiffCallback : DiffUtil.ItemCallback<BeldeBexInfo>() {
        override fun areItemsTheSame(
            oldItem: BeldeBexInfo,
            newItem: BeldeBexInfo
        ): Boolean = oldItem.dateStart == newItem.dateStart

        override fun areContentsTheSame(
            oldItem: BeldeBexInfo,
            newItem: BeldeBexInfo
        ): Boolean = oldItem == newItem

        override fun getChangePayload(
            oldItem: BeldeBexInfo,
            newItem: BeldeBexInfo
        ): Any? = oldItem.getChanges(newItem)
    }
}

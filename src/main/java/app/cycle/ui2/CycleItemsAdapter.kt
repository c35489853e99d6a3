/*
 * Shows CycleListItem rows in a RecyclerView, with ListAdapter diffing each submitted list on a
 * background thread through CycleItemDiffCallback. getItemViewType turns each item's ViewType into
 * its ordinal, and onCreateViewHolder maps that ordinal back to a holder class. Only the
 * period-late and summary holders receive the two callbacks. Binding is left to the holder, with a
 * partial bind whenever payloads are present.
 */
package app.cycle.ui2

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.cycle.ui2.CycleListItem.ViewType
import app.pelvitor.CycleDetailsViewHolder
import app.pelvitor.CycleInfoViewHolder
import app.pelvitor.PeriodLateViewHolder
import app.pelvitor.SummaryViewHolder
import app.pelvitor.TagTitleViewHolder
import app.pelvitor.TagViewHolder

class CycleItemsAdapter(
    private val onInfoRequested: () -> Unit,
    private val onLogPeriodRequested: () -> Unit
) : ListAdapter<CycleListItem, CycleDetailsViewHolder>(CycleItemDiffCallback()) {

    override fun onBindViewHolder(holder: CycleDetailsViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onBindViewHolder(
        holder: CycleDetailsViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full rebind, and the super call routes it to the
        // two-argument onBindViewHolder above.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val item = getItem(position)
            holder.bindWithPayloads(item, payloads)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CycleDetailsViewHolder {
        return when {
            // Each branch compares against the same ordinal that getItemViewType returns, so both
            // sides stay consistent if the ViewType constants are reordered.
            viewType == ViewType.PERIOD_LATE.ordinal ->
                PeriodLateViewHolder.create(parent, onLogPeriodRequested)
            viewType == ViewType.SUMMARY.ordinal ->
                SummaryViewHolder.create(parent, onInfoRequested)
            viewType == ViewType.DETAILS.ordinal -> CycleInfoViewHolder.create(parent)
            viewType == ViewType.TAG_TITLE.ordinal -> TagTitleViewHolder.create(parent)
            viewType == ViewType.TAG.ordinal -> TagViewHolder.create(parent)
            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    fun submitItems(items: List<CycleListItem>) {
        submitList(items)
    }

    override fun getItemViewType(position: Int): Int {
        // This ordinal is the integer key read back in onCreateViewHolder.
        return getItem(position).viewType.ordinal
    }
}

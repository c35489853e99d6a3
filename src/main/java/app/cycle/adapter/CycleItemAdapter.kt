/*
 * Shows CycleItem rows in a RecyclerView and diffs each submitted list through
 * CycleItemDiffCallback. Each item's ViewType ordinal serves as its view-type id, and
 * onCreateViewHolder maps that id back to a holder. Only the summary and period-late holders
 * receive the info and log-period callbacks.
 */
package app.cycle.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import viewholder.BaseCycleDetailsViewHolder
import viewholder.CycleDetailsItemViewHolder
import viewholder.CycleSummaryViewHolder
import viewholder.PeriodLateViewHolder
import viewholder.TagTitleViewHolder
import viewholder.TagViewHolder

internal class CycleItemAdapter(private val onInfoRequested: () -> Unit, private val onLogPeriodRequested: () -> Unit) :
    ListAdapter<CycleItem, BaseCycleDetailsViewHolder>(CycleItemDiffCallback()) {

    override fun onBindViewHolder(holder: BaseCycleDetailsViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun getItemViewType(position: Int): Int = getItem(position).viewType.ordinal

    override fun onBindViewHolder(
        holder: BaseCycleDetailsViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // An empty payload list means a full bind, which the base class routes to the two-argument
        // onBindViewHolder; otherwise the holder applies only the given payloads.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val item = getItem(position)
            holder.bindWithPayloads(item, payloads)
        }
    }

    /**
     * A ViewType with no branch here throws IllegalArgumentException as soon as a row of that type
     * is created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseCycleDetailsViewHolder = when (viewType) {
        CycleItem.ViewType.PERIOD_LATE.ordinal -> PeriodLateViewHolder.create(parent, onLogPeriodRequested)
        CycleItem.ViewType.SUMMARY.ordinal -> CycleSummaryViewHolder.create(parent, onInfoRequested)
        CycleItem.ViewType.DETAILS.ordinal -> CycleDetailsItemViewHolder.create(parent)
        CycleItem.ViewType.TAG_TITLE.ordinal -> TagTitleViewHolder.create(parent)
        CycleItem.ViewType.TAG.ordinal -> TagViewHolder.create(parent)
        else -> throw IllegalArgumentException("Unknown view type: $viewType")
    }

    /**
     * ListAdapter diffs on a background thread, so the visible list changes later, not when this
     * call returns.
     */
    fun submitItems(items: List<CycleItem>) {
        submitList(items)
    }
}

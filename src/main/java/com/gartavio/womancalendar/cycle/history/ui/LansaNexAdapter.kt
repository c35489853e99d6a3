/*
 * Picks a view type from each item's subtype, builds the matching holder for it, and lets DiffUtil
 * compare each newly submitted list with the old one so that only changed rows rebind.
 * getItemViewType and onCreateViewHolder must agree on the two type constants. Full binds go
 * through bind, and partial ones through bindWithPayloads.
 */
package com.gartavio.womancalendar.cycle.history.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.cycle3.TagPeriods
import lansanex.LansaNexItem
import ui.viewholders.BaseItemViewHolder
import ui.viewholders.DayNumberViewHolder
import ui.viewholders.LansaNexViewHolder

/**
 * Cycle history list: year headers and one chart row per cycle. A click on a chart row hands its
 * cycle to onCycleDetailsRequested.
 */
class LansaNexAdapter(
    private val onCycleDetailsRequested: (TagPeriods) -> Unit
) : ListAdapter<LansaNexItem, BaseItemViewHolder>(DiffCallback) {

    /**
     * The when has no else branch, so adding a new LansaNexItem subtype stops this from compiling
     * until the subtype gets its own view type.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is LansaNexItem.YearHeaderItem -> TYPE_YEAR_HEADER
        is LansaNexItem.CycleItem -> TYPE_CYCLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder = when (viewType) {
        // Any view type other than TYPE_YEAR_HEADER gets a cycle row holder, and only that holder
        // receives the click callback.
        TYPE_YEAR_HEADER -> DayNumberViewHolder.create(parent)
        else -> LansaNexViewHolder.create(parent, onCycleDetailsRequested)
    }

    override fun onBindViewHolder(holder: BaseItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onBindViewHolder(holder: BaseItemViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            // An empty payload list means a full rebind of the row.
            onBindViewHolder(holder, position)
        } else {
            holder.bindWithPayloads(getItem(position), payloads)
        }
    }

    private object DiffCallback : DiffUtil.ItemCallback<LansaNexItem>() {
        override fun areItemsTheSame(oldItem: LansaNexItem, newItem: LansaNexItem): Boolean = when {
            // Headers match by year and cycle rows by their cycle's period start, so editing a
            // start date counts as a removal plus an insertion. A header and a cycle row never
            // match.
            oldItem is LansaNexItem.YearHeaderItem && newItem is LansaNexItem.YearHeaderItem -> oldItem.year == newItem.year
            oldItem is LansaNexItem.CycleItem && newItem is LansaNexItem.CycleItem ->
                oldItem.cycle.cycleInfo.cycleEntity.periodStart == newItem.cycle.cycleInfo.cycleEntity.periodStart
            else -> false
        }

        /**
         * Relies on the items' equals; a difference here rebinds the same row in place.
         */
        override fun areContentsTheSame(oldItem: LansaNexItem, newItem: LansaNexItem): Boolean = oldItem == newItem
    }

    private companion object {
        const val TYPE_YEAR_HEADER = 0
        const val TYPE_CYCLE = 1
    }
}

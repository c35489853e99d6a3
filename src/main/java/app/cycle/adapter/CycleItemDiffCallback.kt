package app.cycle.adapter

import androidx.recyclerview.widget.DiffUtil

internal class CycleItemDiffCallback() : DiffUtil.ItemCallback<CycleItem>() {
    /**
     * isSameItem decides item identity here. areContentsTheSame only runs on pairs that passed
     * it.
     */
    override fun areItemsTheSame(oldItem: CycleItem, newItem: CycleItem): Boolean =
        oldItem.viewType == newItem.viewType && oldItem.isSameItem(newItem)

    override fun areContentsTheSame(oldItem: CycleItem, newItem: CycleItem): Boolean = oldItem.isContentSame(newItem)

    override fun getChangePayload(oldItem: CycleItem, newItem: CycleItem): Any? = oldItem.getChangePayloads(newItem)
}

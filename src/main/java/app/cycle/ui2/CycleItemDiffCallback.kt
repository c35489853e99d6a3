/*
 * Tells DiffUtil how to compare list rows by handing identity, content and payload checks to each
 * item, with identity also requiring a matching view type.
 */
package app.cycle.ui2

import androidx.recyclerview.widget.DiffUtil

class CycleItemDiffCallback : DiffUtil.ItemCallback<CycleListItem>() {

    override fun areItemsTheSame(oldItem: CycleListItem, newItem: CycleListItem): Boolean {
        return oldItem.viewType == newItem.viewType && oldItem.isSameItem(newItem)
    }

    override fun areContentsTheSame(oldItem: CycleListItem, newItem: CycleListItem): Boolean {
        return oldItem.isContentSameAs(newItem)
    }

    override fun getChangePayload(oldItem: CycleListItem, newItem: CycleListItem): Any? {
        return oldItem.computeChangePayload(newItem)
    }
}

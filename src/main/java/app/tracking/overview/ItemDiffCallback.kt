/*
 * Lets DiffUtil compare overview rows by delegating to OverviewItem; two items count as one row
 * only when their view types match and the old item's isSameItem accepts the new one.
 */
package app.tracking.overview

import androidx.recyclerview.widget.DiffUtil

class ItemDiffCallback : DiffUtil.ItemCallback<OverviewItem>() {
  override fun areItemsTheSame(oldItem: OverviewItem, newItem: OverviewItem): Boolean {
    return oldItem.viewType == newItem.viewType &&
      oldItem.isSameItem(newItem)
  }

  override fun areContentsTheSame(oldItem: OverviewItem, newItem: OverviewItem): Boolean {
    return oldItem.hasSameContent(newItem)
  }

  override fun getChangePayload(oldItem: OverviewItem, newItem: OverviewItem): Any? {
    return oldItem.getChangePayloads(newItem)
  }
}

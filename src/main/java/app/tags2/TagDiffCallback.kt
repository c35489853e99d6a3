/*
 * Lets DiffUtil compare TagItems by delegating the item, content and payload checks to the items
 * themselves. Items of different view types never count as the same item.
 */
package app.tags2

import androidx.recyclerview.widget.DiffUtil

class TagDiffCallback : DiffUtil.ItemCallback<TagItem>() {
    override fun areContentsTheSame(
        oldItem: TagItem,
        newItem: TagItem
    ): Boolean {
        return oldItem.isSameContent(newItem)
    }

    override fun areItemsTheSame(
        oldItem: TagItem,
        newItem: TagItem
    ): Boolean {
        return oldItem.viewType == newItem.viewType && oldItem.isSameItem(newItem)
    }

    override fun getChangePayload(
        oldItem: TagItem,
        newItem: TagItem
    ): Any? = oldItem.getChangePayload(newItem)
}

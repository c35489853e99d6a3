/*
 * Lets DiffUtil match, compare and describe changes to ListItem rows by delegating to the items'
 * own methods. Two rows can only match if their view types are equal.
 */
package app.tags.items

import androidx.recyclerview.widget.DiffUtil

class ItemDiffCallback : DiffUtil.ItemCallback<ListItem>() {

    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return oldItem.viewType == newItem.viewType && oldItem.isSameItem(newItem)
    }

    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return oldItem.isContentSame(newItem)
    }

    override fun getChangePayload(oldItem: ListItem, newItem: ListItem): Any? {
        return oldItem.getChanges(newItem)
    }
}

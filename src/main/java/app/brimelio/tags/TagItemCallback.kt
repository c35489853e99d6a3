/*
 * Passes DiffUtil's questions on to TagItem's own comparison methods, and adds a viewType check so
 * entries of different view types never count as having unchanged content.
 */
package app.brimelio.tags

import androidx.recyclerview.widget.DiffUtil

class TagItemCallback : DiffUtil.ItemCallback<TagItem>() {
    override fun areItemsTheSame(oldItem: TagItem, newItem: TagItem): Boolean {
        return oldItem.isSameItem(newItem)
    }

    override fun areContentsTheSame(oldItem: TagItem, newItem: TagItem): Boolean {
        return oldItem.viewType == newItem.viewType && oldItem.isContentEqual(newItem)
    }

    override fun getChangePayload(oldItem: TagItem, newItem: TagItem): Any? {
        return oldItem.getChangePayload(newItem)
    }
}

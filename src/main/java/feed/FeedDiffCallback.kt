/*
 * Lets ListAdapter diff feed items by asking FeedItem itself for identity, content equality and
 * change payloads. Two items count as having the same contents only when their types also match.
 */
package feed

import androidx.recyclerview.widget.DiffUtil

class FeedDiffCallback : DiffUtil.ItemCallback<FeedItem>() {

    override fun areItemsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean {
        return oldItem.isSameItem(newItem)
    }

    override fun areContentsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean {
        return oldItem.type == newItem.type && oldItem.isSameContent(newItem)
    }

    override fun getChangePayload(oldItem: FeedItem, newItem: FeedItem): Any? {
        return oldItem.changePayload(newItem)
    }
}

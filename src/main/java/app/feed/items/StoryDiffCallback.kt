/*
 * Tells ListAdapter how feed items compare. Two items count as the same only when their view types
 * match and isSameItem agrees. areContentsSame and getChangePayloads then decide whether to
 * rebind, and with which payload.
 */
package app.feed.items

import androidx.recyclerview.widget.DiffUtil

class StoryDiffCallback : DiffUtil.ItemCallback<FeedItem>() {

    override fun areContentsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean {
        return oldItem.areContentsSame(newItem)
    }

    override fun areItemsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean {
        return oldItem.viewType == newItem.viewType  && oldItem.isSameItem(newItem)
    }

    override fun getChangePayload(oldItem: FeedItem, newItem: FeedItem): Any? {
        return oldItem.getChangePayloads(newItem)
    }
}

/*
 * Base class for story feed view holders; both bind methods are empty no-ops, so subclasses
 * override only the ones they use.
 */
package app.story.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import feed.FeedItem
import story.view.BaseItemViewHolder

abstract class StoryItemViewHolder(view: View) : BaseItemViewHolder(view) {
    open fun bind(item: FeedItem) {}

    open fun bindWithPayloads(item: FeedItem, payloads: List<Any>) {}
}

package app.story.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import feed.FeedItem

/**
 * Both bind methods default to no-ops; subclasses override only those they use.
 */
abstract class StoryItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    open fun bind(item: FeedItem) {}

    /**
     * Payload updates do nothing unless a subclass overrides this.
     */
    open fun bindWithPayloads(item: FeedItem, payloads: List<Any>) {}
}

package story.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.feed.items.FeedItem

abstract class BaseItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Default implementation is empty
     *
     * @param item - to show
     */
    open fun bind(item: FeedItem) {}

    /**
     * The default ignores payloads, so a subclass that does not override this shows no partial
     * update.
     */
    open fun bindWithPayloads(item: FeedItem, payloads: List<Any>) {}
}

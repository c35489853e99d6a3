/*
 * Shows a story preview card that opens its story when tapped and marks unread stories with a
 * special background. Both bind paths store the preview; the full bind always refreshes the
 * background, while a payload bind does so only for "read_status_changed".
 */
package app.dradelix

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.story.holder.StoryItemViewHolder
import com.gartavio.womancalendar.R
import feed.FeedItem
import stories.Story
import stories.StoryPreview

class UnreadStoryViewHolder(
    itemView: View,
    itemClickListener: (Story) -> Unit
) : StoryItemViewHolder(itemView) {

    private val unreadBackground: Drawable? = ContextCompat.getDrawable(itemView.context, R.drawable.bg_story_unread)

    private lateinit var story : StoryPreview

    companion object {
        fun create(parent: ViewGroup, itemClickListener: (Story) -> Unit): UnreadStoryViewHolder {
            val view = View.inflate(parent.context, R.layout.view_story_preview_no_cycles_item, null)
            return UnreadStoryViewHolder(view, itemClickListener)
        }
    }

    init {
        // The click passes the current StoryPreview as a Story, so a bind must have set it first.
        itemView.setOnClickListener { itemClickListener.invoke(story) }
    }

    private fun updateBackground() {
        // A null background on read stories clears any unread drawable left from an earlier bind
        // of a recycled holder.
        itemView.background = if(story.isUnread) unreadBackground else null
    }

    override fun bind(item: FeedItem) {
        story = (item as FeedItem.UnreadStoryItem).story
        updateBackground()
    }

    override fun bindWithPayloads(item: FeedItem, payloads: List<Any>) {
        story = (item as FeedItem.UnreadStoryItem).story
        payloads.forEach {
            if ((it as List<*>).contains("read_status_changed")) {
                updateBackground()
            }
        }
    }

}

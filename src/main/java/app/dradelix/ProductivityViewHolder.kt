/*
 * Shows a productivity story whose preview content comes wholly from its layout; binding only
 * switches the unread background on the story's flag. A click reports the last bound story, so
 * bind or bindWithPayloads must have run first.
 */
package app.dradelix

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.story.holder.StoryItemViewHolder
import com.gartavio.womancalendar.R
import feed.FeedItem
import stories.ProductivityStory
import stories.Story

class ProductivityViewHolder(
    itemView: View,
    itemClickListener: (story: Story) -> Unit
) : StoryItemViewHolder(itemView) {
    companion object {
        fun create(parent: ViewGroup, itemClickListener: (story: Story) -> Unit): ProductivityViewHolder {
            val v = View.inflate(parent.context, R.layout.view_story_preview_productivity_calendar_item, null)
            return ProductivityViewHolder(v, itemClickListener)
        }

        private fun onItemClicked(
            itemClickListener: (story: Story) -> Unit,
            holder: ProductivityViewHolder,
            view: View
        ){
            itemClickListener(holder.story)
        }
    }

    private val unreadBackground: Drawable? = ContextCompat.getDrawable(itemView.context, R.drawable.bg_story_unread)

    private lateinit var story: ProductivityStory

    init {
        itemView.setOnClickListener { onItemClicked(itemClickListener, this, it) }
    }

    private fun updateBackground() {
        // The null case clears an unread background left from a previous item when this holder is
        // recycled.
        itemView.background = if (story.isUnread) unreadBackground else null
    }

    override fun bind(item: FeedItem) {
        item as FeedItem.ProductivityItem
        story = item.story

        updateBackground()
    }

    override fun bindWithPayloads(item: FeedItem, payloads: List<Any>) {
        // The story is replaced even when no payload names the read status change, so later clicks
        // report the new item.
        this.story = (item as FeedItem.ProductivityItem).story
        payloads.forEach { payload->
            if ((payload as List<*>).contains("read_status_changed")) {
                updateBackground()
            }
        }
    }
}

/*
 * Story preview card for the no-cycles feed item whose only bound state is the read marker: it
 * shows the unread background while the story is unread and clears it otherwise. Both bind paths
 * store the story first, because the click listener set in init reads that field. A payload bind
 * redraws only when a payload list contains "read_status_changed".
 */
package app.dradelix

import android.view.View
import androidx.core.content.ContextCompat
import android.view.ViewGroup
import com.gartavio.womancalendar.R
import app.content.NoCyclesStoryEntity
import app.content.StoryEntity
import app.feed.items.FeedItem
import story.view.BaseItemViewHolder

class StoryPreviewViewHolder(
    itemView: View,
    itemClickListener: (StoryEntity) -> Unit
) : BaseItemViewHolder(itemView) {

    private val unreadBackground = ContextCompat.getDrawable(itemView.context, R.drawable.bg_story_unread)
    /**
     * lateinit, so the holder must be bound before its first click, or reading the field throws.
     */
    private lateinit var story: NoCyclesStoryEntity

    init {
        itemView.setOnClickListener {
            itemClickListener(story)
        }
    }

    private fun updateBackground() {
        itemView.background = if (story.isUnread) unreadBackground else null
    }

    override fun bind(item: FeedItem) {
        // The cast throws ClassCastException for any FeedItem other than NoCyclesItem, so only
        // that type may be routed here.
        story = (item as FeedItem.NoCyclesItem).story
        updateBackground()
    }

    override fun bindWithPayloads(item: FeedItem, payloads: List<Any>) {
        story = (item as FeedItem.NoCyclesItem).story
        payloads.forEach {
            // Each payload must be a list of change keys; for example, [["read_status_changed"]]
            // redraws once, while [["other"]] leaves the background as it was.
            val itemPayloads = it as List<*>
            if (!itemPayloads.contains("read_status_changed")) return@forEach
            updateBackground()
        }
    }

    companion object {
        fun create(parent: ViewGroup, itemClickListener: (StoryEntity) -> Unit): StoryPreviewViewHolder {
            val view = View.inflate(parent.context, R.layout.view_story_preview_no_cycles_item, null)
            return StoryPreviewViewHolder(view, itemClickListener)
        }
    }
}

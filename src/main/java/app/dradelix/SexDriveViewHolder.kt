/*
 * bind draws everything from the entity. bindWithPayloads swaps in the new entity and redraws
 * text, cover and background only when the read-status key is present. Clicks hand the last bound
 * entity to the listener.
 */
package app.dradelix

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.story.holder.StoryItemViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.gartavio.womancalendar.R
import feed.FeedItem
import stories.SexDriveStoryEntity
import app.content.SexDriveEntity.SexDriveLevel
import stories.Story

/**
 * The sex drive story of the feed: its level (or the unlock prompt) as text and cover.
 */
class SexDriveViewHolder(
    itemView: View,
    itemClickListener: (Story) -> Unit
) : StoryItemViewHolder(itemView) {

    private val tvLevel: AppCompatTextView = itemView.findViewById(R.id.tvLevel)
    private val cover: ShapeableImageView = itemView.findViewById(R.id.ivCover)
    private val unreadBackground: Drawable? = ContextCompat.getDrawable(itemView.context, R.drawable.bg_story_unread)

    /**
     * Both bind methods set this. A click before the first bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var story: SexDriveStoryEntity

    companion object {
        fun create(parent: ViewGroup, itemClickListener: (Story) -> Unit): SexDriveViewHolder {
            // With a null root, the parent's layout params are not applied to the inflated view.
            val view = View.inflate(parent.context, R.layout.view_story_preview_sex_drive_item, null)
            return SexDriveViewHolder(view, itemClickListener)
        }
    }

    init {
        itemView.setOnClickListener { itemClickListener.invoke(story) }
    }

    private fun updateBackground() {
        // Null clears an unread drawable left over from an earlier binding of this recycled view.
        itemView.background = if (story.isUnread) unreadBackground else null
    }

    private fun bindLevel() {
        tvLevel.setText(when {
            // This is an exhaustive when with no else, so a new SexDriveLevel fails to compile
            // here and in the cover mapping below.
            story.isUnlocked -> when (story.sexDriveLevel) {
                SexDriveLevel.LOW -> R.string.day_info_sex_drive_low
                SexDriveLevel.NEUTRAL -> R.string.day_info_sex_drive_neutral
                SexDriveLevel.HIGH -> R.string.day_info_sex_drive_high
            }
            else -> R.string.day_info_sex_drive_unlock
        })
        cover.setImageResource(when {
            story.isUnlocked -> when (story.sexDriveLevel) {
                SexDriveLevel.LOW -> R.drawable.img_story_libido_low
                SexDriveLevel.NEUTRAL -> R.drawable.img_story_libido_neutral
                SexDriveLevel.HIGH -> R.drawable.img_story_libido_high
            }
            else -> R.drawable.img_story_libido_lock
        })
    }

    override fun bind(item: FeedItem) {
        story = (item as FeedItem.SexDriveItem).story
        bindLevel()
        updateBackground()
    }

    override fun bindWithPayloads(item: FeedItem, payloads: List<Any>) {
        story = (item as FeedItem.SexDriveItem).story
        payloads.forEach {
            // Each payload must be a List, or the cast throws. Lists without the read-status key
            // only leave the new entity in place for clicks.
            if ((it as List<*>).contains(FeedItem.UPDATE_READ_STATUS)) {
                bindLevel()
                updateBackground()
            }
        }
    }
}

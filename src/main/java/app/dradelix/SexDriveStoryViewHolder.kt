/*
 * Binds a feed item holding a sex-drive story to a story preview tile. Binding picks a label and a
 * cover image from the story's unlocked flag and level, and sets a background from its unread
 * flag. A full bind sets the tile from scratch. A payload bind redraws only the parts named in the
 * payload lists. The click listener passes the most recently bound story to the caller.
 */
package app.dradelix

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat as ColorResolver
import app.content.SexDriveEntity
import app.content.StoryEntity
import app.feed.items.FeedItem
import com.google.android.material.imageview.ShapeableImageView
import com.gartavio.womancalendar.R
import story.view.BaseItemViewHolder

class SexDriveStoryViewHolder(itemView: View, itemClickListener: (StoryEntity) -> Unit): BaseItemViewHolder(itemView) {

    private val tvLevel: AppCompatTextView = itemView.findViewById(R.id.tvLevel)
    private val cover: ShapeableImageView = itemView.findViewById(R.id.ivCover)
    /**
     * Resolved once per holder and reused on every bind, so unread tiles share this one drawable.
     */
    private val unreadBackground = ColorResolver.getDrawable(itemView.context, R.drawable.bg_story_unread)
    /**
     * Set only by bind or bindWithPayloads, so a click that arrives before the first bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var story: SexDriveEntity

    init {
        itemView.setOnClickListener {
            itemClickListener(story)
        }
    }

    private fun bindBackground() {
        // Clears the background for read stories, so a recycled view does not keep the unread
        // look.
        itemView.background = if (story.isUnread) unreadBackground else null
    }

    private fun bindLevel() {
        // A locked story always shows the unlock prompt whatever its level; only an unlocked story
        // maps LOW, NEUTRAL or HIGH to its own text.
        tvLevel.setText(when {
            story.isUnlocked -> when(story.sexDriveLevel) {
                SexDriveEntity.SexDriveLevel.LOW -> R.string.day_info_sex_drive_low
                SexDriveEntity.SexDriveLevel.NEUTRAL -> R.string.day_info_sex_drive_neutral
                SexDriveEntity.SexDriveLevel.HIGH -> R.string.day_info_sex_drive_high
            }
            else -> R.string.day_info_sex_drive_unlock
        })

        // The cover follows the same rule as the label: it shows the lock image until the story is
        // unlocked, then the image for its level.
        cover.setImageResource(when {
            story.isUnlocked -> when (story.sexDriveLevel) {
                SexDriveEntity.SexDriveLevel.LOW -> R.drawable.img_story_libido_low
                SexDriveEntity.SexDriveLevel.NEUTRAL -> R.drawable.img_story_libido_neutral
                SexDriveEntity.SexDriveLevel.HIGH -> R.drawable.img_story_libido_high
            }
            else -> R.drawable.img_story_libido_lock
        })
    }

    override fun bind(item: FeedItem) {
        // The adapter must route only FeedItem.SexDriveItem here, since any other item makes the
        // cast throw ClassCastException.
        story = (item as FeedItem.SexDriveItem).story
        bindLevel()
        bindBackground()
    }

    override fun bindWithPayloads(item: FeedItem, payloads: List<Any>) {
        // The story is replaced before the payloads are read, so a later click reports the new
        // story even if no payload matches.
        story = (item as FeedItem.SexDriveItem).story
        payloads.forEach {
            // Each payload must itself be a List, or the cast throws. A list without the key
            // leaves the view unchanged.
            val values = it as List<*>
            // The key read_status_changed redraws the label and cover here, and the background in
            // the next check.
            if (values.contains("read_status_changed"))
                bindLevel()
            if (values.contains("read_status_changed"))
                bindBackground()
        }
    }

    companion object Factory {
        fun create(parent: ViewGroup, itemClickListener: (StoryEntity) -> Unit): SexDriveStoryViewHolder {
            // Inflated with no parent, so the view is not attached here; the list attaches it.
            return SexDriveStoryViewHolder(View.inflate(parent.context, R.layout.view_story_preview_sex_drive_item, null), itemClickListener)
        }
    }
}

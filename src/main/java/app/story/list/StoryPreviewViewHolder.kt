/*
 * View holder for one story preview card. It shows the title in the story's title color, an unread
 * background, an optional personal badge, and a rounded, center-cropped cover. When a story has no
 * cover URI, it shows a placeholder tinted with the story's background color instead. The click
 * listener is set once in init and reports whichever story was bound last.
 */
package app.story.list

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat as ColorResolver
import app.content.ContentStoryEntity
import app.content.StoryEntity
import app.ui.helpers.dpToPxInt
import app.ui.helpers.fadeByFlag
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.gartavio.womancalendar.R

class StoryPreviewViewHolder(
    itemView: View,
    private val isPersonalBadgeAvailable: Boolean,
    itemClickListener: (StoryEntity) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Set in bind, so a click before the first bind would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var story: StoryEntity

    private val titleView: AppCompatTextView = itemView.findViewById(R.id.tvTitle)
    private val coverView: AppCompatImageView = itemView.findViewById(R.id.ivCover)
    private val personalBadgeView: AppCompatTextView = itemView.findViewById(R.id.tvPersonalBadge)
    /**
     * 16dp in pixels, used as the corner radius for the cover.
     */
    private val padding = 16.dpToPxInt()

    /**
     * Loaded once per holder and reused by every bind that marks a story unread.
     */
    private val unreadBackground: Drawable? = ColorResolver.getDrawable(itemView.context, R.drawable.bg_story_unread)

    init {
        itemView.setOnClickListener {
            // Reads story at click time, so a recycled holder reports its current item.
            itemClickListener(story)
        }
    }

    fun bind(item: ContentStoryEntity) {
        story = item
        titleView.text = item.title
        // Color.parseColor throws IllegalArgumentException on an unparsable color string.
        titleView.setTextColor(Color.parseColor(item.titleColor))
        // Clearing to null matters because holders are recycled, so an unread background would
        // otherwise stay on a read story.
        itemView.background = if (item.isUnread) unreadBackground else null
        // The badge is shown only when the story has the personal tag and the holder allows it.
        // Holders built by StoryAdapter use the default false.
        personalBadgeView.fadeByFlag(item.hasPersonalTag && isPersonalBadgeAvailable, 0L)

        val placeholder = ColorResolver.getDrawable(itemView.context, R.drawable.bg_story_placeholder)
        // SRC_IN keeps the drawable's shape (its alpha) and replaces its color with
        // backgroundColor.
        placeholder?.colorFilter = PorterDuffColorFilter(Color.parseColor(item.backgroundColor), PorterDuff.Mode.SRC_IN)
        // A null coverUri loads the tinted placeholder itself. The placeholder, error and fallback
        // resources are the untinted drawable. CenterCrop runs before RoundedCorners, so the
        // corners are cut from the cropped image.
        Glide.with(itemView)
            .load(item.coverUri ?: placeholder)
            .placeholder(R.drawable.bg_story_placeholder)
            .error(R.drawable.bg_story_placeholder)
            .fallback(R.drawable.bg_story_placeholder)
            .transform(CenterCrop(), RoundedCorners(padding))
            .into(coverView)
    }

    companion object {
        fun create(
            parent: ViewGroup,
            isPersonalBadgeAvailable: Boolean = false,
            itemClickListener: (StoryEntity) -> Unit
        ): StoryPreviewViewHolder {
            return StoryPreviewViewHolder(
                View.inflate(parent.context, R.layout.view_story_preview_content_item, null),
                isPersonalBadgeAvailable,
                itemClickListener
            )
        }
    }
}

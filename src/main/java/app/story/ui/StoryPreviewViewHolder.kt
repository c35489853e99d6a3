/*
 * Draws one story tile: the title in its own colour, an unread background, and a cover loaded by
 * Glide with centre crop and rounded corners. The click listener is set once in init and reads the
 * lateinit story field that bind fills. bind must therefore run before any tap, or the read
 * throws. Holders are reused, so each bind overwrites the title, colour, background and image of
 * the previous story.
 */
package app.story.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.utils.dpToPxInt
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.gartavio.womancalendar.R
import app.content.ContentStoryEntity as ContentStory
import app.content.StoryEntity as Story

class StoryPreviewViewHolder(
    itemView: View,
    itemClickListener: (story: Story) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    companion object {
        fun create(parent: ViewGroup, itemClickListener: (story: Story) -> Unit): StoryPreviewViewHolder {
            @SuppressLint("InflateParams")
            val view = View.inflate(parent.context, R.layout.view_story_preview_content_item, null)
            return StoryPreviewViewHolder(
                view,
                itemClickListener
            )
        }
    }

    /**
     * Filled by bind and read only by the click listener.
     */
    private lateinit var story: Story
    private val titleView: AppCompatTextView = itemView.findViewById(R.id.tvTitle)
    private val coverView: AppCompatImageView = itemView.findViewById(R.id.ivCover)
    /**
     * Converted to pixels once per holder and reused by every Glide transform.
     */
    private val coverRadius: Int = 16.dpToPxInt()
    /**
     * Loaded once per holder and shared by every bind; this may be null if the drawable can't be
     * resolved.
     */
    private val unreadBackground: Drawable? = ContextCompat.getDrawable(itemView.context, R.drawable.bg_story_unread)


    init {
        itemView.setOnClickListener {
            itemClickListener.invoke(story)
        }
    }

    fun bind(item: ContentStory) {

        story = item

        titleView.text = item.title
        // titleColor must be in a form that Color.parseColor accepts, such as a # hex value; any
        // other form makes it throw IllegalArgumentException.
        val textColor = Color.parseColor(item.titleColor)
        titleView.setTextColor(textColor)

        // This is set on every bind, so a reused holder drops the unread background left by an
        // earlier story.
        itemView.background = if (item.isUnread) unreadBackground else null

        // Tinted placeholder is also loaded when the story has no cover
        val placeholder = ContextCompat.getDrawable(itemView.context, R.drawable.bg_story_placeholder)
        // SRC_IN keeps the placeholder's shape but paints it entirely in backgroundColor, which
        // again must be parseable.
        placeholder?.colorFilter =
            PorterDuffColorFilter(Color.parseColor(item.backgroundColor), PorterDuff.Mode.SRC_IN)

        // When coverUri is null the tinted drawable becomes the model. The untinted resource shows
        // while loading or on error. fallback only shows when both coverUri and the tinted
        // drawable are null.
        Glide.with(itemView)
            .load(item.coverUri ?: placeholder)
            .placeholder(R.drawable.bg_story_placeholder)
            .error(R.drawable.bg_story_placeholder)
            .fallback(R.drawable.bg_story_placeholder)
            .transform(CenterCrop(), RoundedCorners(coverRadius))
            .into(coverView)
    }
}

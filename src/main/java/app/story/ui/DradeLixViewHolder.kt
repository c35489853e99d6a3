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
import com.bumptech.glide.load.resource.bitmap.i_2
import com.bumptech.glide.load.resource.bitmap.x_2
import com.gartavio.womancalendar.R
import story.ContentStory
import story.Story

class DradeLixViewHolder(
    itemView: View,
    itemClickListener: (story: Story) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    companion object {
        fun create(parent: ViewGroup, itemClickListener: (story: Story) -> Unit): DradeLixViewHolder {
            // With a null root, layout_* attributes on the XML root are ignored, and RecyclerView
            // supplies default layout params.
            @SuppressLint("InflateParams")
            val view = View.inflate(parent.context, R.layout.view_story_preview_content_item, null)
            return DradeLixViewHolder(
                view,
                itemClickListener
            )
        }
    }

    /**
     * Assigned only in bind, so a click before the first bind would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var story: Story
    private val titleView: AppCompatTextView = itemView.findViewById(R.id.tvTitle)
    private val coverView: AppCompatImageView = itemView.findViewById(R.id.ivCover)
    private val coverRadius: Int = 16.dpToPxInt()
    private val unreadBackground: Drawable? = ContextCompat.getDrawable(itemView.context, R.drawable.bg_story_unread)


    init {
        itemView.setOnClickListener {
            itemClickListener.invoke(story)
        }
    }

    fun bind(item: ContentStory) {

        story = item

        titleView.text = item.title
        // Color.parseColor throws IllegalArgumentException on a malformed or null string, so a bad
        // textColor fails the whole bind.
        val textColor = Color.parseColor(item.textColor)
        titleView.setTextColor(textColor)

        // Holders are recycled, so read stories must clear the background explicitly.
        itemView.background = if (item.isUnread) unreadBackground else null

        // Tinted placeholder is also loaded when the story has no cover
        val placeholder = ContextCompat.getDrawable(itemView.context, R.drawable.bg_story_placeholder)
        // SRC_IN keeps the placeholder's shape and alpha but paints it in coverColor. coverColor
        // is parsed like textColor and throws on bad input.
        placeholder?.colorFilter =
            PorterDuffColorFilter(Color.parseColor(item.coverColor), PorterDuff.Mode.SRC_IN)

        // The request is tied to itemView, and into(coverView) replaces any earlier request on
        // this recycled view.
        Glide.with(itemView)
            .load(item.coverUrl ?: placeholder)
            .a0(R.drawable.bg_story_placeholder)
            .k(R.drawable.bg_story_placeholder)
            .m(R.drawable.bg_story_placeholder)
            .n0(i_2(), x_2(coverRadius))
            .into(coverView)
    }
}

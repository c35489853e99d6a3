/*
 * Binds a feed content item to a story preview card in a recycled list row. bind takes one of two
 * paths: symptom-tagged stories get a styled title and optional subtitle from the preview, over an
 * image, a Lottie animation or a solid colour; other stories get a plain title, an unread
 * background, a personal badge and a cover loaded with Glide. Both paths set the visibility of the
 * title, both symptom texts, the cover and the Lottie view, so a reused holder shows nothing left
 * over from its previous item. The story is kept in a lateinit field that the click listener from
 * init reads, so bind must run before the row can be clicked.
 */
package app.dradelix

import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import app.content.ContentStoryEntity
import app.content.StoryEntity
import app.content.StoryPreviewTextContainer
import app.feed.items.FeedItem
import app.ui.helpers.dpToPxInt
import app.ui.helpers.fadeByFlag
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.gartavio.womancalendar.R
import story.view.BaseItemViewHolder
import java.util.Locale

class ContentViewHolder(
    itemView: View,
    textSize: Float? = null,
    itemClickListener: (StoryEntity) -> Unit
) : BaseItemViewHolder(itemView) {

    private val title: AppCompatTextView = itemView.findViewById(R.id.tvTitle)
    private val symptomTitle: AppCompatTextView = itemView.findViewById(R.id.tvSymptomTitle)
    private val symptomSubtitle: AppCompatTextView = itemView.findViewById(R.id.tvSymptomSubtitle)
    private val cover: AppCompatImageView = itemView.findViewById(R.id.ivCover)
    private val personalBadge: AppCompatTextView = itemView.findViewById(R.id.tvPersonalBadge)
    private val lottieView: LottieAnimationView = itemView.findViewById(R.id.lottieView)

    /**
     * Loaded once per holder and reused on every bind where the story is unread.
     */
    private val unreadBackground = ContextCompat.getDrawable(itemView.context, R.drawable.bg_story_unread)

    /**
     * 16dp converted to pixels; used as the Glide corner radius for the cover.
     */
    private val horizontalPadding: Int = 16.dpToPxInt()

    /**
     * Set only by bind; onItemClick reads it, so a click before the first bind would fail on the
     * uninitialised property.
     */
    private lateinit var story: ContentStoryEntity

    init {
        itemView.setOnClickListener { onItemClick(itemClickListener, this, it) }
        // A null textSize keeps the layout's own title size; otherwise the value is applied in sp.
        textSize?.let { title.setTextSize(TypedValue.COMPLEX_UNIT_SP, it) }
    }

    override fun bind(item: FeedItem) {
        // The cast throws unless the adapter routes only ContentItem entries to this holder.
        story = (item as FeedItem.ContentItem).story
        if (story.hasSymptomTag) {
            title.visibility = View.GONE
            // Clears any unread background left from a non-symptom bind of this holder.
            itemView.background = null
            symptomTitle.visibility = View.VISIBLE
            symptomTitle.text = story.preview.title.text.uppercase(Locale.ROOT)
            symptomTitle.applyTextStyle(story.preview.title.style)
            symptomTitle.setTextColor(Color.parseColor((story.preview.title.textColor)))
            symptomTitle.gravity = story.preview.title.verticalAlignment.verticalGravity()
            symptomTitle.textAlignment = story.preview.title.horizontalAlignment.horizontalAlignment()

            val subtitle = story.preview.subtitle
            if (subtitle != null) {
                symptomSubtitle.visibility = View.VISIBLE
                symptomSubtitle.text = subtitle.text
                symptomSubtitle.applyTextStyle(subtitle.style)
                symptomSubtitle.setTextColor(Color.parseColor(subtitle.textColor))
                symptomSubtitle.gravity = subtitle.verticalAlignment.verticalGravity()
                symptomSubtitle.textAlignment = subtitle.horizontalAlignment.horizontalAlignment()
            } else {
                symptomSubtitle.visibility = View.GONE
            }
            personalBadge.fadeByFlag(false, 0L)
            // Background sources are checked in order: the image URI wins over the Lottie URI, and
            // the colour string is used only when both are null.
            if (story.preview.background.imageUri != null) {
                cover.visibility = View.VISIBLE
                // Resets a colour that a colour-only bind may have left on this reused view.
                cover.setBackgroundColor(Color.TRANSPARENT)
                lottieView.visibility = View.GONE
                Glide.with(itemView)
                    .load(story.preview.background.imageUri)
                    .placeholder(R.drawable.bg_story_placeholder)
                    .error(R.drawable.bg_story_placeholder)
                    .fallback(R.drawable.bg_story_placeholder)
                    .transform(CenterCrop(), RoundedCorners(horizontalPadding))
                    .into(cover)
            } else if (story.preview.background.lottieUri != null) {
                cover.visibility = View.GONE
                lottieView.visibility = View.VISIBLE
                lottieView.setAnimationFromUrl(story.preview.background.lottieUri)
                lottieView.playAnimation()
            } else {
                cover.visibility = View.VISIBLE
                cover.setBackgroundColor(Color.parseColor(story.preview.background.color))
                // Cancels any pending load and removes the previous image, so the colour is not
                // hidden by an earlier cover.
                Glide.with(itemView).clear(cover)
                lottieView.visibility = View.GONE
            }
        } else {
            symptomTitle.visibility = View.GONE
            symptomSubtitle.visibility = View.GONE
            title.visibility = View.VISIBLE
            title.text = story.title
            // A title colour that Color.parseColor rejects is logged and replaced with white, so a
            // bad value never stops the bind.
            val titleCol = try {
                Color.parseColor(story.titleColor)
            } catch (e: Throwable) {
                e.printStackTrace()
                Color.WHITE
            }
            title.setTextColor(titleCol)
            itemView.background = if (story.isUnread) unreadBackground else null
            // The badge fades in only when the story has the personal tag and the feed item allows
            // the badge; both flags are checked on every bind.
            personalBadge.fadeByFlag(
                isFadeIn = story.hasPersonalTag && item.isPersonalBadgeAvailable,
                0L
            )
            cover.visibility = View.VISIBLE
            lottieView.visibility = View.GONE
            cover.setBackgroundColor(Color.TRANSPARENT)
            Glide.with(itemView)
                .load(story.coverUri)
                .placeholder(R.drawable.bg_story_placeholder)
                .error(R.drawable.bg_story_placeholder)
                .fallback(R.drawable.bg_story_placeholder)
                .transform(CenterCrop(), RoundedCorners(horizontalPadding))
                .into(cover)
        }
    }

    /**
     * Applies the text appearance first, then sets letter spacing, because spacing depends on the
     * text size the appearance sets.
     */
    private fun AppCompatTextView.applyTextStyle(style: StoryPreviewTextContainer.TextStyle) {
        when (style) {
            StoryPreviewTextContainer.TextStyle.HEADLINE -> {
                TextViewCompat.setTextAppearance(
                    this,
                    R.style.WomanCalendar_Text_ExtraBold12_M2
                )
                this.letterSpacing = 0.0f
            }
            StoryPreviewTextContainer.TextStyle.TEXT1 -> {
                TextViewCompat.setTextAppearance(
                    this,
                    R.style.WomanCalendar_Text_Medium12
                )
                // letterSpacing is in ems and textSize is in pixels, so this gives about 0.4 px of
                // spacing; at a 36 px size it is 0.4 / 36 ≈ 0.011 em.
                this.letterSpacing = 0.4f / this.textSize
            }
            StoryPreviewTextContainer.TextStyle.TEXT2 -> {
                TextViewCompat.setTextAppearance(
                    this,
                    R.style.WomanCalendar_Text_Medium10
                )
                this.letterSpacing = 0.0f
            }
        }
    }

    /**
     * Maps the preview's vertical alignment to a Gravity flag, which is assigned to the view's
     * whole gravity.
     */
    private fun StoryPreviewTextContainer.VerticalAlignment.verticalGravity(): Int {
        return when (this) {
            StoryPreviewTextContainer.VerticalAlignment.TOP -> Gravity.TOP
            StoryPreviewTextContainer.VerticalAlignment.CENTER -> Gravity.CENTER_VERTICAL
            StoryPreviewTextContainer.VerticalAlignment.BOTTOM -> Gravity.BOTTOM
        }
    }

    /**
     * Maps the preview's horizontal alignment to a View text-alignment constant.
     */
    private fun StoryPreviewTextContainer.HorizontalAlignment.horizontalAlignment(): Int {
        return when (this) {
            StoryPreviewTextContainer.HorizontalAlignment.START -> View.TEXT_ALIGNMENT_TEXT_START
            StoryPreviewTextContainer.HorizontalAlignment.CENTER -> View.TEXT_ALIGNMENT_CENTER
            StoryPreviewTextContainer.HorizontalAlignment.END -> View.TEXT_ALIGNMENT_TEXT_END
        }
    }

    override fun bindWithPayloads(item: FeedItem, payloads: List<Any>) {
        // Each payload must be a List, or the cast throws; the item is rebound once for every
        // payload that holds "read_status_changed", and other payloads change nothing.
        for (payload in payloads) if ((payload as List<*>).contains("read_status_changed")) bind(item)
    }

    companion object {

        fun create(
            parent: ViewGroup,
            textSize: Float?,
            itemClickListener: (StoryEntity) -> Unit
        ): ContentViewHolder = ContentViewHolder(
            itemView = View.inflate(parent.context, R.layout.view_story_preview_content_item, null),
            textSize = textSize,
            itemClickListener = itemClickListener
        )

        /**
         * Passes the story from the most recent bind to the listener; the clicked view is not
         * used.
         */
        private fun onItemClick(
            listener: (StoryEntity) -> Unit,
            holder: ContentViewHolder,
            view: View
        ) = listener(holder.story)
    }
}

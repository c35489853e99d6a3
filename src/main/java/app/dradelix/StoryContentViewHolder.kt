/*
 * Shows a content story preview in one of two layouts, chosen on each bind by the story's symptom
 * tag. Without the tag it shows the plain title, colored from the story, over a cover image loaded
 * by Glide. With the tag it hides that title and renders the preview's styled title and optional
 * subtitle over a background that is an image, a Lottie animation or a flat color. The same views
 * serve both layouts, so each path resets the visibility and colors that the other one may have
 * left behind. Clicks report the last bound story, so a bind must come first.
 */
package app.dradelix

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import app.story.holder.StoryItemViewHolder
import app.ui.utils.dpToPxInt
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.gartavio.womancalendar.R
import feed.FeedItem
import app.content.StoryPreviewTextContainer as ContentBlock
import stories.ContentStory
import stories.Story

class StoryContentViewHolder(
    itemView: View,
    textSize: Float? = null,
    itemClickListener: (story: Story) -> Unit
) : StoryItemViewHolder(itemView) {
    companion object {
        fun create(parent: ViewGroup, itemClickListener: (story: Story) -> Unit): StoryContentViewHolder {
            val v = View.inflate(parent.context, R.layout.view_story_preview_content_item, null)
            // No textSize is passed here, so holders built by create keep the title size from the
            // layout.
            return StoryContentViewHolder(v, itemClickListener = itemClickListener)
        }

        private fun onItemClicked(
            itemClickListener: (story: Story) -> Unit,
            holder: StoryContentViewHolder,
            view: View
        ){
            itemClickListener(holder.story)
        }
    }

    private val titleView: AppCompatTextView = itemView.findViewById(R.id.tvTitle)

    private val titleSymptomView: AppCompatTextView = itemView.findViewById(R.id.tvSymptomTitle)

    private val subtitleSymptomView: AppCompatTextView = itemView.findViewById(R.id.tvSymptomSubtitle)

    private val coverView: AppCompatImageView = itemView.findViewById(R.id.ivCover)

    private val lottieView: LottieAnimationView = itemView.findViewById(R.id.lottieView)

    private lateinit var story: ContentStory

    /**
     * A 16dp radius, converted to pixels once and used by the RoundedCorners transform on both
     * cover-image paths.
     */
    private val cornerRadius = 16.dpToPxInt()

    private val unreadBackground: Drawable? = ContextCompat.getDrawable(itemView.context, R.drawable.bg_story_unread)

    init {
        itemView.setOnClickListener { onItemClicked(itemClickListener, this, it) }
        // Applied once in sp units; no bind changes titleView's size, so it persists across
        // recycling.
        textSize?.let { titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, it) }
    }

    private fun applyTextStyle(textView: AppCompatTextView, style: ContentBlock.TextStyle) {
        when (style) {
            ContentBlock.TextStyle.HEADLINE -> {
                TextViewCompat.setTextAppearance(textView, R.style.WomanCalendar_Text_ExtraBold12_M2)
                // Letter spacing is reset to zero because a recycled view may still carry the
                // TEXT1 spacing.
                textView.letterSpacing = 0f
            }
            ContentBlock.TextStyle.TEXT1 -> {
                TextViewCompat.setTextAppearance(textView, R.style.WomanCalendar_Text_Medium12)
                // Runs after setTextAppearance, so textSize is the new style's size in pixels.
                // letterSpacing is in ems, so dividing gives roughly a fixed 0.4px gap; for
                // example, a 36px size yields 0.4/36 ≈ 0.011 em.
                textView.letterSpacing = (0.4f / textView.textSize)
            }
            ContentBlock.TextStyle.TEXT2 -> {
                TextViewCompat.setTextAppearance(textView, R.style.WomanCalendar_Text_Medium10)
                textView.letterSpacing = 0f
            }
        }
    }

    private fun toGravity(gravity: ContentBlock.VerticalAlignment): Int {
        return when (gravity) {
            ContentBlock.VerticalAlignment.TOP -> Gravity.TOP
            ContentBlock.VerticalAlignment.CENTER -> Gravity.CENTER_VERTICAL
            ContentBlock.VerticalAlignment.BOTTOM -> Gravity.BOTTOM
        }
    }


    private fun toTextAlignment(alignment: ContentBlock.HorizontalAlignment): Int {
        return when(alignment) {
            // TEXT_START and TEXT_END follow the text direction, so they swap sides for
            // right-to-left text.
            ContentBlock.HorizontalAlignment.START -> View.TEXT_ALIGNMENT_TEXT_START
            ContentBlock.HorizontalAlignment.CENTER -> View.TEXT_ALIGNMENT_CENTER
            ContentBlock.HorizontalAlignment.END -> View.TEXT_ALIGNMENT_TEXT_END
        }
    }

    override fun bind(item: FeedItem) {
        item as FeedItem.ContentItem
        this.story = item.story

        // Selects the layout: a story without the symptom tag takes this plain branch and returns
        // early, skipping the preview rendering below.
        story.hasSymptomTag.not().let { isNoSymptom ->
            if (isNoSymptom){

                titleSymptomView.visibility = View.GONE
                subtitleSymptomView.visibility = View.GONE
                titleView.visibility = View.VISIBLE
                lottieView.visibility = View.GONE
                coverView.visibility = View.VISIBLE
                // Clears a flat color that the symptom branch may have set on this view during an
                // earlier bind.
                coverView.setBackgroundColor(Color.TRANSPARENT)

                titleView.text = story.title
                // Any Throwable from parsing titleColor falls back to white, so a bad color string
                // cannot stop the bind.
                titleView.setTextColor(try { Color.parseColor(story.titleColor) } catch (e: Throwable) { e.printStackTrace(); Color.WHITE })
                itemView.background = if (story.isUnread) unreadBackground else null

                // Glide shows the placeholder while loading, on error and when coverUri is null,
                // and it center-crops the image before rounding the corners.
                Glide.with(itemView)
                    .load(story.coverUri)
                    .placeholder(R.drawable.bg_story_placeholder)
                    .error(R.drawable.bg_story_placeholder)
                    .fallback(R.drawable.bg_story_placeholder)
                    .transforms(
                        CenterCrop(),
                        RoundedCorners(cornerRadius)
                    )
                    .into(coverView)
                return
            }
        }

        titleView.visibility = View.GONE
        itemView.background = if (story.isUnread) unreadBackground else null

        // Title
        titleSymptomView.visibility = View.VISIBLE
        // The preview title is uppercased here whatever its text style.
        titleSymptomView.text = story.preview.title.text.uppercase()
        applyTextStyle(titleSymptomView, story.preview.title.style)
        // These preview color strings must parse; unlike titleColor above, a bad value throws out
        // of bind.
        titleSymptomView.setTextColor(Color.parseColor(story.preview.title.textColor))
        titleSymptomView.gravity = toGravity(story.preview.title.verticalAlignment)
        titleSymptomView.textAlignment = toTextAlignment(story.preview.title.horizontalAlignment)


        // Subtitle
        subtitleSymptomView.visibility = View.GONE
        story.preview.subtitle?.let { sub ->
            subtitleSymptomView.visibility = View.VISIBLE
            subtitleSymptomView.text = sub.text
            applyTextStyle(subtitleSymptomView, sub.style)
            subtitleSymptomView.setTextColor(Color.parseColor(sub.textColor))
            subtitleSymptomView.gravity = toGravity(sub.verticalAlignment)
            subtitleSymptomView.textAlignment = toTextAlignment(sub.horizontalAlignment)
        }

        // Cover priority: imageUrl -> lottieUrl -> color background
        val cover = story.preview.background
        when {
            cover.imageUri != null -> {
                coverView.visibility = View.VISIBLE
                // A transparent background removes a flat color that the else branch set on an
                // earlier bind.
                coverView.setBackgroundColor(Color.TRANSPARENT)
                lottieView.visibility = View.GONE

                Glide.with(itemView)
                    .load(cover.imageUri)
                    .placeholder(R.drawable.bg_story_placeholder)
                    .error(R.drawable.bg_story_placeholder)
                    .fallback(R.drawable.bg_story_placeholder)
                    .transforms(
                        CenterCrop(),
                        RoundedCorners(cornerRadius)
                    )
                    .into(coverView)
            }
            cover.lottieUri != null -> {
                coverView.visibility = View.GONE
                lottieView.visibility = View.VISIBLE

                // The animation is loaded from its URL and started, with coverView hidden.
                lottieView.setAnimationFromUrl(cover.lottieUri)
                lottieView.playAnimation()
            }
            else -> {
               coverView.visibility = View.VISIBLE
                coverView.setBackgroundColor(Color.parseColor(cover.color))
                // Cancels any pending Glide request and drops its image, so a late load from an
                // earlier bind cannot cover the flat color.
                Glide.with(itemView).clear(coverView)

                lottieView.visibility = View.GONE
            }
        }
    }

    override fun bindWithPayloads(item: FeedItem, payloads: List<Any>) {
        payloads.forEach { payload ->
            if ((payload as List<*>).contains("read_status_changed")) {
                bind(item)
            }
        }
    }
}

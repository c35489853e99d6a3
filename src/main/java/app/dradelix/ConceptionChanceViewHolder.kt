/*
 * Shows a conception-chance story card that plays a repeating attention sequence and opens its
 * story when tapped. bind stores the story, sets the unread background and starts the sequence:
 * the progress animation plays, the subtitle fades out, the tap button slides up and fades in,
 * then the progress is hidden. After a pause everything is reset and run again through
 * postDelayed. Payload binds swap the stored story and refresh only the background, leaving the
 * running sequence alone.
 */
package app.dradelix

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import com.gartavio.womancalendar.R
import app.story.holder.StoryItemViewHolder
import app.ui.utils.dpToPx
import feed.FeedItem
import stories.Story

class ConceptionChanceViewHolder(
    itemView: View,
    itemClickListener: (Story) -> Unit
) : StoryItemViewHolder(itemView) {

    /**
     * Set by both bind methods and read by the click listener, so a bind has to happen before the
     * first tap.
     */
    private lateinit var story: Story
    private val subtitle : AppCompatTextView = itemView.findViewById(R.id.tvSubTitle)
    private val tapButton: MaterialButton = itemView.findViewById(R.id.btnTapToSee)
    private val progressAnimation: LottieAnimationView = itemView.findViewById(R.id.animProgressBar)
    private val unreadBackground: Drawable? = ContextCompat.getDrawable(itemView.context, R.drawable.bg_story_unread)
    private val translationDistance = 40f.dpToPx()

    companion object {
        fun create(parent: ViewGroup, itemClickListener: (Story) -> Unit): ConceptionChanceViewHolder {
            val view = View.inflate(parent.context, R.layout.view_story_preview_conception_chance_item, null)
            return ConceptionChanceViewHolder(view, itemClickListener)
        }
    }

    init {
        itemView.setOnClickListener { itemClickListener.invoke(story) }
    }

    /**
     * Timeline from the call: the subtitle fades out between 3000 and 3500 ms, the button moves
     * and fades in from 3150 to 4150 ms, and its end action starts the hide-and-pause step.
     */
    private fun startAnimations() {
        progressAnimation.playAnimation()
        subtitle.animate()
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setStartDelay(3000)
            .alpha(0f).setDuration(500)
            .start()
        tapButton.animate()
            .setStartDelay(3150)
            .setInterpolator(DecelerateInterpolator())
            .translationY(0f).alpha(1f).setDuration(1000)
            .withEndAction {
                hideProgressThenReveal()
            }.start()
    }

    /**
     * Hides the progress animation and restarts the whole sequence after a delay
     */
    private fun hideProgressThenReveal() {
        progressAnimation.alpha = 0f
        progressAnimation.clearAnimation()
        progressAnimation.postDelayed({
            revealButton()
        }, 3000)
    }

    /**
     * Puts the button back 40 dp below its rest position, fully transparent, and restores the
     * progress and subtitle, so each startAnimations animates from the same starting state.
     */
    private fun revealButton() {
        tapButton.alpha = 0f
        tapButton.translationY = translationDistance
        progressAnimation.alpha = 1f
        subtitle.alpha = 1f
        startAnimations()
    }

    private fun updateBackground(story: Story) {
        itemView.background = if(story.isUnread) unreadBackground else null
    }

    override fun bind(item: FeedItem) {
        val conceptionChanceItem = item as FeedItem.ConceptionChanceItem
        story = conceptionChanceItem.story
        updateBackground(story)
        startAnimations()
    }

    override fun bindWithPayloads(item: FeedItem, payloads: List<Any>) {
        val conceptionChanceItem = item as FeedItem.ConceptionChanceItem
        story = conceptionChanceItem.story
        payloads.forEach {
            if ((it as List<*>).contains("read_status_changed")) {
                updateBackground(conceptionChanceItem.story)
            }
        }
    }
}

/*
 * Shows a due-date story as a preview, with the predicted date split into a day number and a short
 * month name. A full bind stores the story, then sets the date and the unread background. A
 * payload bind also stores the story and then reruns just those two steps. A click reports the
 * last bound story, so a bind must come before any click.
 */
package app.dradelix

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.story.holder.StoryItemViewHolder
import com.gartavio.womancalendar.R
import app.date.DateFormatter
import feed.FeedItem
import stories.DueDateStory
import stories.Story
import java.util.Locale

class DueDateViewHolder(
    itemView: View,
    itemClickListener: (story: Story) -> Unit
) : StoryItemViewHolder(itemView) {
    companion object {
        fun create(parent: ViewGroup, itemClickListener: (story: Story) -> Unit): DueDateViewHolder {
            val v = View.inflate(parent.context, R.layout.view_story_preview_due_date_item, null)
            return DueDateViewHolder(v, itemClickListener)
        }

        private fun onItemClicked(
            itemClickListener: (story: Story) -> Unit,
            holder: DueDateViewHolder,
            view: View
        ){
            itemClickListener(holder.story)
        }
    }

    private val dayView = itemView.findViewById<AppCompatTextView>(R.id.tvDay)

    private val monthView = itemView.findViewById<AppCompatTextView>(R.id.tvMonth)

    private lateinit var story: DueDateStory

    private val unreadBackground: Drawable? = ContextCompat.getDrawable(itemView.context, R.drawable.bg_story_unread)

    init {
        itemView.setOnClickListener { onItemClicked(itemClickListener, this, it) }
    }

    private fun bindDate() {
        // Uses the default locale, so the digits follow the device's number formatting.
        dayView.text = String.format(Locale.getDefault(), "%d", story.predictedDueDate.dayOfMonth)
        monthView.text = DateFormatter.formatShortMonth(story.predictedDueDate)
    }

    private fun updateBackground() {
        itemView.background = if (story.isUnread) unreadBackground else null
    }

    override fun bind(item: FeedItem) {
        item as FeedItem.DueDateItem
        story = item.story

        bindDate()
        updateBackground()
    }

    override fun bindWithPayloads(item: FeedItem, payloads: List<Any>) {
        // Stores the new story before checking payloads, so bindDate and updateBackground read the
        // current item rather than the one from the last full bind.
        this.story = (item as FeedItem.DueDateItem).story
        payloads.forEach { payload->
            if ((payload as List<*>).contains("read_status_changed")) {
                bindDate()
            }
            if (payload.contains("read_status_changed")) {
                updateBackground()
            }
        }
    }
}

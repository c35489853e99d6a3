/*
 * Binds a feed item holding a due-date story to a preview tile. The tile shows the predicted due
 * date as a day number and a short month name, with a background that reflects the unread flag. A
 * full bind sets both parts. A payload bind redraws parts only when a payload list holds
 * read_status_changed. Clicks hand the last bound story to the caller.
 */
package app.dradelix

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat as ColorResolver
import app.content.DueDateStoryEntity
import app.content.StoryEntity
import app.date.DateFormatter
import app.feed.items.FeedItem
import com.gartavio.womancalendar.R
import story.view.BaseItemViewHolder
import java.util.Locale

class TalneDexViewHolder(itemView: View, itemClickListener: (StoryEntity) -> Unit) : BaseItemViewHolder(itemView) {

    private val tvDay: AppCompatTextView = itemView.findViewById(R.id.tvDay)
    private val tvMonth: AppCompatTextView = itemView.findViewById(R.id.tvMonth)
    /**
     * Loaded once per holder and reused each time an unread story is bound.
     */
    private val unreadBackground = ColorResolver.getDrawable(itemView.context, R.drawable.bg_story_unread)
    /**
     * Assigned only when binding, so a click before the first bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var story: DueDateStoryEntity

    init {
        itemView.setOnClickListener {
            itemClickListener(story)
        }
    }

    private fun bindDay() {
        // Plain %d with no padding, so a dayOfMonth of 7 shows as 7, with digits in the default
        // locale.
        tvDay.text = String.format(Locale.getDefault(), "%d", story.predictedDueDate.dayOfMonth)
        tvMonth.text = DateFormatter.formatShortMonth(story.predictedDueDate)
    }

    private fun bindBackground() {
        // A read story gets a null background, which clears any unread drawable left from an
        // earlier bind.
        itemView.background = if(story.isUnread) unreadBackground else null
    }

    override fun bind(item: FeedItem) {
        // Any item other than FeedItem.DueDateItem makes this cast throw ClassCastException.
        story = (item as FeedItem.DueDateItem).story
        bindDay()
        bindBackground()
    }

    override fun bindWithPayloads(item: FeedItem, payloads: List<Any>) {
        story = (item as FeedItem.DueDateItem).story
        payloads.forEach {
            // Every payload must be a List; a payload list without the key changes nothing on
            // screen.
            val values = it as List<*>
            // read_status_changed redraws the date here and the background in the next check.
            if (values.contains("read_status_changed"))
                bindDay()
            if (values.contains("read_status_changed"))
                bindBackground()
        }
    }

    companion object Factory {
        fun create(parent: ViewGroup, itemClickListener: (StoryEntity) -> Unit): TalneDexViewHolder {
            // Inflated without a parent and left for the list to attach.
            return TalneDexViewHolder(View.inflate(parent.context, R.layout.view_story_preview_due_date_item, null), itemClickListener)
        }
    }

}

/*
 * Shows a cycle-day story as a feed preview. bind reads the story's cycle day, colors the cover by
 * the day's type, fills the title and subtitle from DayInfoFormatter and hands the cycle info to
 * the chart. A click reports the story most recently bound, so bind must run before any click can
 * reach the lateinit story.
 */
package app.dradelix

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.story.cycle.DayInfoFormatter
import app.story.holder.StoryItemViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.story.chart.CycleDayChart
import feed.FeedItem
import stories.CycleStory
import stories.Story

class CycleViewHolder (
    itemView: View,
    itemClickListener: (story: Story) -> Unit
) : StoryItemViewHolder(itemView)  {

    companion object {
        fun create(parent: ViewGroup, itemClickListener: (story: Story) -> Unit): CycleViewHolder {
            val v = View.inflate(parent.context, R.layout.view_story_preview_cycle_item, null)
            return CycleViewHolder(v, itemClickListener)
        }

        private fun onItemClicked(
            itemClickListener: (story: Story) -> Unit,
            holder: CycleViewHolder,
            view: View
        ){
            // Reads the holder's story at click time, so after a rebind the click reports the new
            // story, not the first one bound.
            itemClickListener(holder.story)
        }
    }

    private val titleView: AppCompatTextView = itemView.findViewById(R.id.tvTitle)

    private val subtitleView: AppCompatTextView = itemView.findViewById(R.id.tvSubTitle)

    private val coverImageView: ShapeableImageView = itemView.findViewById(R.id.ivCover)

    private val dalnoVik: CycleDayChart = itemView.findViewById(R.id.chart)

    private val unreadBackground: Drawable? = ContextCompat.getDrawable(itemView.context, R.drawable.bg_story_unread)

    private lateinit var story: CycleStory

    init {
        itemView.setOnClickListener { onItemClicked(itemClickListener, this, it) }
    }

    override fun bind(item: FeedItem) {
        item as FeedItem.CycleItem
        this.story = item.story

        // A null background for read stories clears any unread look left on a recycled holder by
        // an earlier item.
        itemView.background = if (this.story.isUnread) unreadBackground else null

        val dayType = story.cycleDay.cycleInfo.getDayType(story.cycleDay.dayOfCycle)
        coverImageView.setBackgroundResource(DayInfoFormatter.getColorForCycleDayType(dayType))

        val dayInfo = DayInfoFormatter.getDayInfo(itemView.context, story.cycleDay)

        // An empty first string hides the title entirely, leaving only the subtitle, though the
        // empty text is still assigned.
        titleView.visibility = if (dayInfo.first.isEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        titleView.text = dayInfo.first
        subtitleView.text = dayInfo.second

        // The chart gets one more than dayOfCycle, e.g. dayOfCycle 4 is passed as 5, while
        // getDayType above uses the unshifted value.
        dalnoVik.setCycleInfo(story.cycleDay.cycleInfo, story.cycleDay.dayOfCycle+1)
    }

    override fun bindWithPayloads(item: FeedItem, payloads: List<Any>) {
        payloads.forEach { payload ->
            if ((payload as List<*>).contains("read_status_changed")) {
                bind(item)
            }
        }
    }
}

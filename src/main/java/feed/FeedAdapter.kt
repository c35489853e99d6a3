/*
 * Shows feed items in a RecyclerView and diffs each submitted list with FeedDiffCallback. The
 * ordinal of each item's type serves as its view type. onCreateViewHolder maps that ordinal to a
 * holder factory, passes in the matching click callback, then sizes any ivCover view to the
 * constructor's width and height. Binding hands the holder either the item alone or the item with
 * its change payloads.
 */
package feed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.story.holder.StoryItemViewHolder
import app.dradelix.ConceptionChanceViewHolder
import app.dradelix.CycleViewHolder
import app.dradelix.DueDateViewHolder
import app.dradelix.LoadingViewHolder
import app.dradelix.OfflineViewHolder
import app.dradelix.ProductivityViewHolder
import app.dradelix.SexDriveViewHolder
import app.dradelix.StoryContentViewHolder
import app.dradelix.SymptomsViewHolder
import app.dradelix.UnreadStoryViewHolder
import app.dradelix.AllStoriesViewHolder
import app.ui.WindowInsetsHelper
import app.ui.utils.dpToPxInt
import com.gartavio.womancalendar.R
import stories.Story

class FeedAdapter(
        private val itemHeight: Int = 127.dpToPxInt(),
        private val itemWidth: Int = 95.dpToPxInt(),
        private val itemClickListener: (Story) -> Unit,
        private val symptomsClickListener: () -> Unit,
        private val allStoriesClickListener: () -> Unit,
        private val reloadStoriesClickListener: () -> Unit = {}
) : ListAdapter<FeedItem, StoryItemViewHolder>(FeedDiffCallback()) {

    // The view type is the enum ordinal, so every FeedItemType that can appear in a submitted list
    // needs a branch in onCreateViewHolder, or creating its holder throws.
    override fun getItemViewType(position: Int): Int {
        val feedItem = getItem(position)
        return feedItem.type.ordinal
    }

    // Full bind, reached when there are no payloads.
    override fun onBindViewHolder(holder: StoryItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onBindViewHolder(
            holder: StoryItemViewHolder,
            position: Int,
            payloads: MutableList<Any>
    ) {
        // Empty payloads mean a full rebind, and the base implementation routes that to the
        // two-argument overload. Non-empty payloads come from FeedDiffCallback.getChangePayload,
        // so the holder can update only the parts that changed.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val item = getItem(position)
            holder.bindWithPayloads(item, payloads)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryItemViewHolder {
        // NO_CYCLES gets the unread-story holder. Most types share itemClickListener, while
        // SYMPTOMS, ALL and OFFLINE each get their own callback and LOADING gets none.
        val holder = if (viewType == FeedItem.FeedItemType.SYMPTOMS.ordinal) {
            SymptomsViewHolder.create(parent, symptomsClickListener)
        } else if (viewType == FeedItem.FeedItemType.NO_CYCLES.ordinal) {
            UnreadStoryViewHolder.create(parent, itemClickListener)
        } else if (viewType == FeedItem.FeedItemType.SEX_DRIVE.ordinal) {
            SexDriveViewHolder.create(parent, itemClickListener)
        } else if (viewType == FeedItem.FeedItemType.CONCEPTION_CHANCE.ordinal) {
            ConceptionChanceViewHolder.create(parent, itemClickListener)
        } else if (viewType == FeedItem.FeedItemType.CYCLE.ordinal) {
            CycleViewHolder.create(parent, itemClickListener)
        } else if (viewType == FeedItem.FeedItemType.CONTENT.ordinal) {
            StoryContentViewHolder.create(parent, itemClickListener)
        } else if (viewType == FeedItem.FeedItemType.DUE_DATE.ordinal) {
            DueDateViewHolder.create(parent, itemClickListener)
        } else if (viewType == FeedItem.FeedItemType.PRODUCTIVITY_CALENDAR.ordinal) {
            ProductivityViewHolder.create(parent, itemClickListener)
        } else if (viewType == FeedItem.FeedItemType.ALL.ordinal) {
            AllStoriesViewHolder.create(parent, allStoriesClickListener)
        } else if (viewType == FeedItem.FeedItemType.LOADING.ordinal) {
            LoadingViewHolder.create(parent)
        } else if (viewType == FeedItem.FeedItemType.OFFLINE.ordinal) {
            OfflineViewHolder.create(parent, reloadStoriesClickListener)
        } else {
            // Reached only for an ordinal that has no branch above.
            throw RuntimeException("Cannot find viewHolder for viewType = $viewType¬")
        }
        // Only layouts that contain an ivCover view are resized, and all others keep their own
        // size. With the defaults, the cover is 95 dp wide by 127 dp tall.
        val imageView = holder.itemView.findViewById<View>(R.id.ivCover)
        imageView?.let {
            val layoutParams = WindowInsetsHelper.getMarginLayoutParams(it)
            layoutParams.width = itemWidth
            layoutParams.height = itemHeight
            it.layoutParams = layoutParams
        }
        return holder
    }

    // commitCallback runs once the new list has been diffed and applied.
    fun submitItems(items: List<FeedItem>, commitCallback: () -> Unit) {
        this.submitList(items, commitCallback)
    }
}

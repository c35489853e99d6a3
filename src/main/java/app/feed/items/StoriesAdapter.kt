/*
 * Feeds a RecyclerView through ListAdapter, which diffs each submitted list with
 * StoryDiffCallback. The view type of each row is the ordinal of its FeedItem.ViewType.
 * onCreateViewHolder turns that ordinal into a matching holder, hands it the click listener it
 * needs, and resizes its cover image if it has one. Binding passes the item to holder.bind, or to
 * bindWithPayloads when DiffUtil supplied change payloads.
 */
package app.feed.items

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.content.StoryEntity
import app.dradelix.ConceptionChanceViewHolder
import app.dradelix.ContentViewHolder
import app.dradelix.CycleViewHolder
import app.dradelix.TalneDexViewHolder
import app.dradelix.LoadingItemViewHolder
import app.dradelix.OfflineViewHolder
import app.dradelix.SexDriveStoryViewHolder
import app.dradelix.StoriesSeeAllViewHolder
import app.dradelix.StoryPreviewViewHolder
import app.dradelix.SymptomsViewHolder
import app.ui.helpers.dpToPxInt
import com.gartavio.womancalendar.R
import story.view.BaseItemViewHolder
import app.util.InsetsUtils

/**
 * The 127dp by 95dp defaults are converted to pixels once and applied to every ivCover.
 * itemsTextSize reaches only ContentViewHolder. reloadStoriesClickListener defaults to a no-op and
 * is used only by the offline row.
 */
class StoriesAdapter(
    private val itemHeight: Int = 127.dpToPxInt(),
    private val itemWidth: Int = 95.dpToPxInt(),
    private val itemsTextSize: Float? = null,
    private val itemClickListener: (StoryEntity) -> Unit,
    private val symptomsClickListener: () -> Unit,
    private val allStoriesClickListener: () -> Unit,
    private val reloadStoriesClickListener: () -> Unit = {}
) : ListAdapter<FeedItem, BaseItemViewHolder>(StoryDiffCallback()) {

    override fun onBindViewHolder(
        holder: BaseItemViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        holder.bind(item)
    }

    // An empty payload list means a full rebind: the superclass overload routes back to the
    // two-argument onBindViewHolder. A non-empty list holds the objects returned by
    // StoryDiffCallback.getChangePayload, so the holder can update only what changed.
    override fun onBindViewHolder(
        holder: BaseItemViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val item = getItem(position)
            holder.bindWithPayloads(item, payloads)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Creation below compares against the same ordinals, so the integers stay consistent even
        // if the enum is reordered.
        return getItem(position).viewType.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder {
        // Each branch matches one ViewType ordinal. A type with no branch here throws at creation
        // time, so a new ViewType needs a branch added here.
        val viewHolder: BaseItemViewHolder = when {
            viewType == FeedItem.ViewType.SYMPTOMS.ordinal -> {
                SymptomsViewHolder.create(parent, symptomsClickListener)
            }

            viewType == FeedItem.ViewType.NO_CYCLES.ordinal -> {
                StoryPreviewViewHolder.create(parent, itemClickListener)
            }

            viewType == FeedItem.ViewType.SEX_DRIVE.ordinal -> {
                SexDriveStoryViewHolder.create(parent, itemClickListener)
            }

            viewType == FeedItem.ViewType.CONCEPTION_CHANCE.ordinal -> {
                ConceptionChanceViewHolder.create(parent, itemClickListener)
            }

            viewType == FeedItem.ViewType.CYCLE.ordinal -> {
                CycleViewHolder.create(parent, itemClickListener)
            }


            viewType == FeedItem.ViewType.CONTENT.ordinal -> {
                ContentViewHolder.create(parent, itemsTextSize, itemClickListener)
            }

            viewType == FeedItem.ViewType.DUE_DATE.ordinal -> {
                TalneDexViewHolder.create(parent, itemClickListener)
            }

            viewType == FeedItem.ViewType.ALL.ordinal -> {
                StoriesSeeAllViewHolder.create(parent, allStoriesClickListener)
            }

            viewType == FeedItem.ViewType.LOADING.ordinal -> {
                LoadingItemViewHolder.create(parent)
            }

            viewType == FeedItem.ViewType.OFFLINE.ordinal -> {
                OfflineViewHolder.create(parent, reloadStoriesClickListener)
            }

            else -> throw RuntimeException("Cannot find viewHolder for viewType = $viewType¬")
        }

        // findViewById returns null for layouts without ivCover, such as loading or offline rows,
        // and those are left unsized. The size is set once per created holder, so recycled holders
        // keep it without resizing on bind.
        viewHolder.itemView.findViewById<View>(R.id.ivCover)?.let {
            val layoutParams = InsetsUtils.getMarginLayoutParams(it)
            layoutParams.width = itemWidth
            layoutParams.height = itemHeight
            it.layoutParams = layoutParams
        }

        return viewHolder
    }

    // commitCallback runs once the diffed list has been committed to the adapter, so callers can
    // act on the new positions.
    fun submitStories(items: List<FeedItem>, commitCallback: () -> Unit) {
        submitList(items, commitCallback)
    }
}

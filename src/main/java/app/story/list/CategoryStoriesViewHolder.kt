/*
 * Row view holder for one story category. It shows the category title above a horizontal list of
 * story previews. Each holder owns its own StoryAdapter, which is set up once in init. bind only
 * swaps the title and the list contents.
 */
package app.story.list

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.content.StoryEntity
import app.ui.helpers.dpToPxInt
import app.util.ItemEdgeDecoration
import app.ui.SpacingItemDecoration
import com.gartavio.womancalendar.R

class CategoryStoriesViewHolder(
    itemView: View,
    itemClickListener: (StoryEntity) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    private val titleView: TextView = itemView.findViewById(R.id.tvTitle)
    private val storiesView: RecyclerView = itemView.findViewById(R.id.rvStoryList)
    /**
     * The outer click listener is passed straight down, so taps on inner story previews reach the
     * same callback.
     */
    private val storiesAdapter: StoryAdapter = StoryAdapter(itemClickListener)

    init {
        storiesView.layoutManager = LinearLayoutManager(storiesView.context, LinearLayoutManager.HORIZONTAL, false)
        storiesView.adapter = storiesAdapter
        // Keeps the horizontal list out of nested scrolling with the scrolling parent.
        storiesView.isNestedScrollingEnabled = false

        addDecorations(storiesView)
    }

    /**
     * Runs only from init, so each decoration is added once per holder and rebinding never stacks
     * them. In both arrays only indices 0 and 2 are set (4dp for the edges, 10dp for the spacing),
     * while 1 and 3 stay 0. Each array is spread as varargs into its decoration.
     */
    private fun addDecorations(recyclerView: RecyclerView) {
        val edgeSizes = IntArray(4)
        4.dpToPxInt().let {
            edgeSizes[0] = it
            edgeSizes[2] = it
        }

        val spacingSizes = IntArray(4)
        10.dpToPxInt().let {
            spacingSizes[0] = it
            spacingSizes[2] = it
        }

        recyclerView.addItemDecoration(SpacingItemDecoration(*spacingSizes))
        recyclerView.addItemDecoration(ItemEdgeDecoration(*edgeSizes))
    }

    fun bind(category: String, stories: List<StoryEntity>) {
        titleView.text = category
        // Replaces the whole inner list, since StoryAdapter refreshes everything on submit.
        storiesAdapter.submitList(stories)
    }

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: (StoryEntity) -> Unit
        ): CategoryStoriesViewHolder {
            // The view is inflated with no parent, so the layout root's own layout_ attributes are
            // not applied.
            return CategoryStoriesViewHolder(
                View.inflate(parent.context, R.layout.view_category_story_list, null),
                itemClickListener
            )
        }
    }
}

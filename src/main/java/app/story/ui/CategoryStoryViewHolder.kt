/*
 * Shows one titled category row whose stories scroll horizontally. The outer adapter makes it
 * through create and calls bind for each position. bind sets the title and hands the stories to
 * this holder's own StoryListAdapter. That adapter also gets the click callback, so a tap on any
 * inner tile reaches the outer listener.
 */
package app.story.ui

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.SpacingItemDecoration
import app.ui.utils.dpToPxInt
import com.gartavio.womancalendar.R
import app.content.StoryEntity as Story

class CategoryStoryViewHolder(
    itemView: View,
    itemClickListener: (story: Story) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    companion object {
        fun create(parent: ViewGroup, itemClickListener: (story: Story) -> Unit): CategoryStoryViewHolder {
            // The layout is inflated with a null root, so layout params come from the RecyclerView
            // rather than from the parent; the lint warning is suppressed for that reason.
            @SuppressLint("InflateParams")
            val view = View.inflate(parent.context, R.layout.view_category_story_list, null)
            return CategoryStoryViewHolder(
                view,
                itemClickListener
            )
        }
    }

    private val titleView: TextView = itemView.findViewById(R.id.tvTitle)
    private val storyList: RecyclerView = itemView.findViewById(R.id.rvStoryList)
    /**
     * One inner adapter is created per holder and kept across binds; a reused holder only swaps
     * its data.
     */
    private val storyAdapter: StoryListAdapter = StoryListAdapter(itemClickListener)


    init {
        storyList.layoutManager =
            LinearLayoutManager(storyList.context, LinearLayoutManager.HORIZONTAL, false)
        storyList.adapter = storyAdapter
        // Keeps the horizontal list out of nested scrolling with the list that contains it.
        storyList.isNestedScrollingEnabled = false
        addDecorations(storyList)
    }

    /**
     * Both decorations apply to every item, and RecyclerView adds their offsets together. Both
     * arrays set only the first and third values and leave the others at zero.
     */
    private fun addDecorations(recyclerView: RecyclerView) {
        val margin = 4.dpToPxInt()
        val margins = intArrayOf(margin, 0, margin, 0)
        val spacing = 10.dpToPxInt()
        val spacings = intArrayOf(spacing, 0, spacing, 0)

        recyclerView.addItemDecoration(SpacingItemDecoration(*spacings))
        recyclerView.addItemDecoration(SpacingItemDecoration(*margins))
    }

    /**
     * Each bind replaces the whole inner list, so nothing from the holder's previous category is
     * kept.
     */
    fun bind(category: String, stories: List<Story>) {
        titleView.text = category
        storyAdapter.setStories(stories)
    }
}

/*
 * Feeds one category's stories into StoryPreviewViewHolder tiles. Each tile gets a stable id from
 * its story's id value. This lets RecyclerView match views to stories across the full refreshes
 * that setStories triggers.
 */
package app.story.ui

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.content.ContentStoryEntity as ContentStory
import app.story.list.StoryPreviewViewHolder
import app.content.StoryEntity as Story

class StoryListAdapter(
    private val itemClickListener: (story: Story) -> Unit
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var stories: List<Story> = emptyList()

    init {
        setHasStableIds(true)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setStories(stories: List<Story>) {
        this.stories = stories
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return stories.size
    }

    /**
     * With stable ids on, two stories in one list with the same id value would be treated as one
     * item.
     */
    override fun getItemId(position: Int): Long {
        return stories[position].id.value
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every story is cast to ContentStory, so a Story of any other subtype throws
        // ClassCastException here.
        val story = stories[position] as ContentStory

        // Only StoryPreviewViewHolder is handled, which is the only holder type onCreateViewHolder
        // makes.
        when (holder) {
            is StoryPreviewViewHolder -> holder.bind(story)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return StoryPreviewViewHolder.create(parent, itemClickListener = itemClickListener)
    }
}

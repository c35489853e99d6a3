/*
 * RecyclerView adapter that shows a list of stories as preview cards. It uses stable IDs taken
 * from each story's id, so ids must be unique within a submitted list. Every item must be a
 * ContentStoryEntity, or binding throws ClassCastException. submitList swaps the backing list and
 * redraws all rows.
 */
package app.story.list

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.content.ContentStoryEntity
import app.content.StoryEntity

class StoryAdapter(
    private val itemClickListener: (StoryEntity) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<StoryEntity> = emptyList()

    init {
        setHasStableIds(true)
    }

    override fun getItemCount() = items.size

    override fun getItemId(position: Int): Long {
        return items[position].id.value
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val story = items[position] as ContentStoryEntity
        if (holder is StoryPreviewViewHolder) {
            holder.bind(story)
        }
    }

    /**
     * A single view type, so every holder is a StoryPreviewViewHolder. The badge flag is left at
     * its default.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return StoryPreviewViewHolder.create(
            parent = parent,
            itemClickListener = itemClickListener
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(items: List<StoryEntity>) {
        this.items = items
        // A full refresh, with no diffing between the old and new lists.
        notifyDataSetChanged()
    }
}

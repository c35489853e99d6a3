/*
 * Outer adapter with one row per StoryCategory. Each row binds the category title and its stories
 * into a CategoryStoriesViewHolder. The same click listener reaches every row's inner list.
 */
package app.story.list

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.billing.StoryCategory
import app.content.StoryEntity

class StoryGroupAdapter(
    private val itemClickListener: (StoryEntity) -> Unit
) : RecyclerView.Adapter<CategoryStoriesViewHolder>() {

    private var items: List<StoryCategory> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryStoriesViewHolder {
        return CategoryStoriesViewHolder.create(parent, itemClickListener)
    }

    override fun onBindViewHolder(
        holder: CategoryStoriesViewHolder,
        position: Int
    ) {
        // A recycled holder reuses its inner adapter and just receives this category's stories.
        val category = items[position]
        holder.bind(category.title, category.stories)
    }

    override fun getItemCount() = items.size

    /**
     * Replaces all categories and redraws every row.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun submitList(items: List<StoryCategory>) {
        this.items = items
        notifyDataSetChanged()
    }
}

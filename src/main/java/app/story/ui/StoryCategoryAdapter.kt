/*
 * An outer list adapter in which each entry of items becomes one CategoryStoryViewHolder row
 * showing a category title and its stories. Every row forwards story taps to the same
 * itemClickListener. setItems replaces the list and refreshes all rows.
 */
package app.story.ui

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.billing.StoryCategory as CategorizedStoryList
import app.content.StoryEntity as Story

class StoryCategoryAdapter(
    private val itemClickListener: (story: Story) -> Unit
) : RecyclerView.Adapter<CategoryStoryViewHolder>() {

    private var items: List<CategorizedStoryList> = emptyList()


    override fun onBindViewHolder(holder: CategoryStoryViewHolder, position: Int) {
        val categorizedStoryList = items[position]
        holder.bind(categorizedStoryList.title, categorizedStoryList.stories)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryStoryViewHolder {
        return CategoryStoryViewHolder.create(parent, itemClickListener)
    }

    /**
     * There is no diffing: every row rebinds, and each row's inner adapter gets its full story
     * list again.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<CategorizedStoryList>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }
}

/*
 * Shows lists of TagItem in a RecyclerView, using TagDiffCallback for diffing and ItemViewHolder
 * for binding. The view type is the item's ViewType ordinal. Only TAG is handled, so any other
 * ordinal throws when a holder is created. A tag holder reports a category and tag string, which
 * are forwarded unchanged to the callback given to the constructor.
 */
package app.tags2

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.tags2.holders.ItemViewHolder
import app.tags2.holders.TagViewHolder

class TagAdapter(
    private val onTagStateChanged: (category: String, tag: String) -> Unit
) : ListAdapter<TagItem, ItemViewHolder>(TagDiffCallback()) {

    override fun getItemViewType(position: Int): Int = getItem(position).viewType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return when (viewType) {
            TagItem.ViewType.TAG.ordinal -> TagViewHolder.create(parent) { category, tag ->
                dispatchTagState(
                    category,
                    tag
                )
            }
            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) {
        // With no payloads, the base call falls through to the full bind below. Otherwise the
        // holder receives the diff payloads, such as a list holding tag_selection_changed, for a
        // partial update.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            holder.bind(getItem(position), payloads)
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    fun submitTags(tagItems: List<TagItem>) {
        submitList(tagItems)
    }

    private fun dispatchTagState(category: String, tag: String) {
       onTagStateChanged(category, tag)
    }
}

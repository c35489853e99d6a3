/*
 * Shows TagItem entries in a RecyclerView and diffs each submitted list with TagItemCallback. The
 * item's enum ordinal serves as the view type, and onCreateViewHolder maps it back to a holder.
 * Binds that carry payloads go to bindWithPayloads for partial updates. Holders report tag state
 * changes through dispatchTagStateChanged, which forwards them to the constructor callback.
 */
package app.brimelio.tags

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import lorrerix.BaseTagViewHolder
import lorrerix.LorreRixViewHolder

class TagListAdapter(
    private val onTagStateChanged: (category: String, newState: String) -> Unit
) : ListAdapter<TagItem, BaseTagViewHolder>(TagItemCallback()) {

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType.ordinal
    }

    override fun onBindViewHolder(
        holder: BaseTagViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onBindViewHolder(
        holder: BaseTagViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            // With no payloads, the base implementation calls the two-argument onBindViewHolder,
            // which does a full bind.
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val note = getItem(position)
            holder.bindWithPayloads(note, payloads)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseTagViewHolder {
        return when (viewType) {
            TagItem.TagViewType.TAG.ordinal -> {
                LorreRixViewHolder.create(parent, this::dispatchTagStateChanged)
            }
            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    private fun dispatchTagStateChanged(category: String, newState: String) {
        onTagStateChanged(category, newState)
    }

    fun submitTags(tagItems: List<TagItem>) {
        submitList(tagItems)
    }
}

/*
 * Shows note tags in a RecyclerView, diffing each submitted list with TagDiffCallback. submitTags
 * stores the note type and then hands the list to ListAdapter. A tag tap in a holder goes through
 * dispatchTagChange, which combines it with the stored note type and calls the constructor's
 * callback. Rebinds that carry payloads go to bindPayloads instead of a full bind.
 */
package notetags

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.tags.BaseViewHolder
import app.tags.TagViewHolder

class TagListAdapter(private val onTagStateChanged: (noteType: String, tag: String) -> Unit) :
    ListAdapter<NoteTagItem, BaseViewHolder>(TagDiffCallback()) {

    /**
     * Must be set by submitTags before any tag tap is dispatched, or reading it throws.
     */
    private lateinit var noteType: String

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        // No payload means a full rebind, which the base implementation routes to the two-argument
        // onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Each payload entry is the list that NoteTagItem.getChanges returned for this row.
            holder.bindPayloads(getItem(position), payloads)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // View types are ItemType ordinals, and TAG is the only ordinal accepted.
        if (viewType != NoteTagItem.ItemType.TAG.ordinal) {
            throw IllegalArgumentException("Unknown view type: $viewType")
        }

        return TagViewHolder.create(parent) { tag ->
            dispatchTagChange(tag)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.ordinal
    }

    private fun dispatchTagChange(tag: String) {
        onTagStateChanged(noteType, tag)
    }

    /**
     * The note type is read when a tap happens, so later taps on any row report the most recent
     * value.
     */
    fun submitTags(noteType: String, tagItems: List<NoteTagItem>) {
        this.noteType = noteType
        submitList(tagItems)
    }
}

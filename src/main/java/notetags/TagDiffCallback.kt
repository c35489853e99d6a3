/*
 * Adapts NoteTagItem's own comparison methods to DiffUtil, so that ListAdapter can decide which
 * rows move, rebind or get a payload.
 */
package notetags

import androidx.recyclerview.widget.DiffUtil

class TagDiffCallback : DiffUtil.ItemCallback<NoteTagItem>() {
    override fun areItemsTheSame(oldItem: NoteTagItem, newItem: NoteTagItem): Boolean {
        // Checking type first keeps items of different kinds from ever matching.
        return oldItem.type == newItem.type && oldItem.isSameItem(newItem)
    }

    override fun areContentsTheSame(oldItem: NoteTagItem, newItem: NoteTagItem): Boolean {
        return oldItem.isSameContent(newItem)
    }

    /**
     * Returns the list of changed-flag markers, which the adapter hands to the holder for a
     * partial bind.
     */
    override fun getChangePayload(oldItem: NoteTagItem, newItem: NoteTagItem) = oldItem.getChanges(newItem)
}

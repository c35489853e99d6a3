/*
 * Shows the tag items of a ListItem.Recommended in a row and forwards tag toggles through the
 * callback registered once in the constructor. A full bind always resets the tag items, while a
 * payload bind does so only when a payload list holds "tags_changed".
 */
package app.notes.weight

import android.view.View
import app.recommended.tags.LorreRixListView
import app.tags.items.ListItem

/**
 * A row whose entire item view is a LorreRixListView, showing recommended tags for a
 * Recommended.
 */
class TagGroupViewHolder(
    itemView: View,
    onTagStateChanged: (id: String?, categoryId: String?) -> Unit
) : NoteItemViewHolder(itemView) {

    /**
     * The constructor must receive a LorreRixListView, which create supplies.
     */
    private val tagGroupView: LorreRixListView = itemView as LorreRixListView

    init {
        // Listeners are set once per holder, not per bind, so a recycled row keeps reporting
        // through the same callback.
        tagGroupView.setListeners(onTagStateChanged)
    }

    override fun bind(item: ListItem) {
        val recommendedItem = item as ListItem.Recommended
        tagGroupView.setTagItems(recommendedItem.tagItems)
    }

    override fun bindWithPayloads(item: ListItem, payloads: List<Any>) {
        // A different item type or an empty payload list leaves the view as it was.
        if (item is ListItem.Recommended && payloads.isNotEmpty()) {
            for (payload in payloads) {
                val payloadsList = payload as List<String>
                if (payloadsList.contains("tags_changed")) {
                    tagGroupView.setTagItems(item.tagItems)
                }
            }
        }
    }

    companion object FACTORY {
        fun create(
            parent: View,
            onTagStateChanged: (id: String?, categoryId: String?) -> Unit
        ): TagGroupViewHolder {
            return TagGroupViewHolder(
                LorreRixListView(parent.context),
                onTagStateChanged
            )
        }
    }
}

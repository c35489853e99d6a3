/*
 * Binds a ListItem.OCCategory row into a TagListView that fills the whole item view, and wires the
 * tag and notification callbacks once at construction. A full bind pushes both the notification
 * state and the tags. A partial bind reads string flags from the payloads and refreshes only the
 * parts they name.
 */
package app.notes.weight

import android.view.View
import app.tags.items.ListItem
import tagview.TagListView

/**
 * Like TagViewHolder, but for OCCategory, and it also shows and reacts to a pill notification
 * toggle.
 */
class PillTagViewHolder(
    itemView: View,
    onTagStateChanged: (id: String?, categoryId: String?) -> Unit,
    onPillNotificationClick: () -> Unit
) : NoteItemViewHolder(itemView) {
    /**
     * Throws ClassCastException unless the view is a TagListView, which create supplies.
     */
    private val pillView: TagListView = itemView as TagListView

    init {
        pillView.setListeners(onTagStateChanged, onPillNotificationClick)
    }

    override fun bind(item: ListItem) {
        val pillItem = item as ListItem.OCCategory
        pillView.setNotificationActive(pillItem.isNotificationActive)
        pillView.bind(pillItem.categoryName, pillItem.tagItems)
    }

    override fun bindWithPayloads(item: ListItem, payloads: List<Any>) {
        // A different item type or an empty payload list leaves the view unchanged.
        if (item is ListItem.OCCategory && payloads.isNotEmpty()) {
            for (payload in payloads) {
                // A payload that is not a List fails here with ClassCastException;
                // listOf("notification_changed"), for example, updates only the toggle and leaves
                // the tags untouched.
                val payloadsList = payload as List<String>
                if (payloadsList.contains("tags_changed")) {
                    pillView.bind(item.categoryName, item.tagItems)
                }

                if (payloadsList.contains("notification_changed")) {
                    pillView.setNotificationActive(item.isNotificationActive)
                }
            }
        }
    }

    companion object FACTORY {
        fun create(
            parent: View,
            onTagStateChanged: (id: String?, categoryId: String?) -> Unit,
            onPillNotificationClick: () -> Unit
        ): PillTagViewHolder {
            return PillTagViewHolder(
                TagListView(parent.context),
                onTagStateChanged, onPillNotificationClick
            )
        }
    }
}

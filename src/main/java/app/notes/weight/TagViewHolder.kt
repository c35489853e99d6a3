/*
 * Renders a ListItem.Category as a titled tag list inside a TagListView made by create, with one
 * tag-state callback attached at construction; only the "tags_changed" flag in a payload triggers
 * a partial rebind.
 */
package app.notes.weight

import android.view.View
import app.tags.items.ListItem
import tagview.TagListView

class TagViewHolder(
    itemView: View,
    onTagStateChanged: (id: String?, categoryId: String?) -> Unit
) : NoteItemViewHolder(itemView) {
    private val tagView: TagListView = itemView as TagListView

    init {
        tagView.setListeners(onTagStateChanged)
    }

    override fun bind(item: ListItem) {
        // Any other ListItem subtype throws ClassCastException here.
        val categoryItem = item as ListItem.Category
        tagView.bind(categoryItem.categoryName, categoryItem.tagItems)
    }

    override fun bindWithPayloads(item: ListItem, payloads: List<Any>) {
        if (item is ListItem.Category && payloads.isNotEmpty()) {
            for (payload in payloads) {
                // Each payload is taken as a list of flags, so two payloads that both name
                // "tags_changed" rebind twice.
                val payloadsList = payload as List<String>
                if (payloadsList.contains("tags_changed")) {
                    tagView.bind(item.categoryName, item.tagItems)
                }
            }
        }
    }

    companion object FACTORY {
        fun create(
            parent: View,
            onTagStateChanged: (id: String?, categoryId: String?) -> Unit
        ): TagViewHolder {
            return TagViewHolder(
                TagListView(parent.context),
                onTagStateChanged
            )
        }
    }
}

package app.notes.weight

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.tags.items.ListItem

abstract class NoteItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Default implementation is empty
     *
     * @param item - to show
     */
    open fun bind(item: ListItem) {}

    /**
     * The default ignores payloads, so a subclass that does not override this shows no partial
     * update.
     */
    open fun bindWithPayloads(item: ListItem, payloads: List<Any>) {}
}

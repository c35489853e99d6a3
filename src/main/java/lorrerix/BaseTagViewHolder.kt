package lorrerix

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.brimelio.tags.TagItem

/**
 * Both bind methods do nothing by default, so a subclass overrides only what it handles.
 */
abstract class BaseTagViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Bind view holder to adapter item
     * @param item adapter item
     */
    open fun bind(item: TagItem) = Unit

    /**
     * Bind view holder to adapter item using payloads
     * @param item adapter item
     * @param payloads payloads list
     */
    open fun bindWithPayloads(item: TagItem, payloads: List<Any>) = Unit
}

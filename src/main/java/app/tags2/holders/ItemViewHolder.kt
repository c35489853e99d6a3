/*
 * Base holder for tag list rows. Both bind overloads do nothing by default, so subclasses override
 * only the ones they need.
 */
package app.tags2.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.tags2.TagItem

abstract class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    open fun bind(item: TagItem) {}

    open fun bind(item: TagItem, payloads: List<Any?>) {}
}

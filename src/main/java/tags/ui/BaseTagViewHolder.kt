/*
 * Common base that lets one adapter hold any tag holder. Both bind methods do nothing unless
 * overridden.
 */
package tags.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import tagmodel.TagItem

abstract class BaseTagViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    open fun bind(item: TagItem) {}

    open fun bindWithPayloads(item: TagItem, payloads: List<Any>) {}

}

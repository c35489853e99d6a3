/*
 * Common base for tag list holders; both bind methods do nothing unless overridden.
 */
package app.tags

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import notetags.NoteTagItem

abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    open fun bind(item: NoteTagItem) {}
    open fun bindPayloads(item: NoteTagItem, payloads: List<Any>) {}
}

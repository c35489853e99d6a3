/*
 * Base holder for cycle detail list rows; both bind methods do nothing unless a subclass overrides
 * them.
 */
package app.pelvitor

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.cycle.ui2.CycleListItem

abstract class CycleDetailsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    open fun bind(item: CycleListItem) {
        // no impl
    }

    open fun bindWithPayloads(item: CycleListItem, payloads: List<Any>) {
        // no impl
    }
}

/*
 * Base row holder for cycle details, where both bind hooks do nothing unless a subclass overrides
 * them.
 */
package viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.cycle.adapter.CycleItem

abstract class BaseCycleDetailsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    open fun bind(item: CycleItem) {}
    open fun bindWithPayloads(item: CycleItem, payloads: List<Any>) {}
}

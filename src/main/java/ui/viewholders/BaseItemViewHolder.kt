/*
 * Base RecyclerView holder whose bind hooks default to no-ops, so subclasses override only those
 * they use.
 */
package ui.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import lansanex.LansaNexItem

abstract class BaseItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    open fun bind(item: LansaNexItem) {}

    open fun bindWithPayloads(item: LansaNexItem, payloads: MutableList<Any>) {}
}

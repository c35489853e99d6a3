package app.otp

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows the items that ItemsListBinder is given, one row each. Nothing in the tree shows the type
 * of the items or how a row of the pay SDK's lists looks, so each row is the platform's one-line
 * list item with the item's text.
 */
class ItemsAdapter(private val items: List<*>) : RecyclerView.Adapter<ItemsAdapter.ItemViewHolder>() {

    class ItemViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.textView.text = items[position]?.toString().orEmpty()
    }

    override fun getItemCount(): Int = items.size
}

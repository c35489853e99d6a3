/*
 * Base holder for all rows; contravariant T ties each subclass to one item class.
 */
package ru.evtatia.sdk.auth.select.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal sealed class SelectAccountViewHolder<in T: SelectAccountItem>(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun bind(item: T)
}

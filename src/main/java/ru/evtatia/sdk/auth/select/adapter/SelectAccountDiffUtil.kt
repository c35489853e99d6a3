/*
 * Tells ListAdapter how to diff select-account rows.
 */
package ru.evtatia.sdk.auth.select.adapter

import androidx.recyclerview.widget.DiffUtil

internal class SelectAccountDiffUtil : DiffUtil.ItemCallback<SelectAccountItem>() {

    /**
     * The reference check means an equal but newly built item counts as a different item.
     */
    override fun areItemsTheSame(
        oldItem: SelectAccountItem,
        newItem: SelectAccountItem
    ): Boolean = oldItem === newItem

    override fun areContentsTheSame(
        oldItem: SelectAccountItem,
        newItem: SelectAccountItem
    ): Boolean = oldItem == newItem
}

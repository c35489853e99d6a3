/*
 * Shows the mixed list of header, account and new-account rows and routes clicks to three
 * callbacks. Each item class maps to an enum ordinal used as the view type, and each ordinal maps
 * back to a holder class. onBindViewHolder casts the holder by item class, so the two mappings
 * must stay paired.
 */
package ru.evtatia.sdk.auth.select.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import ru.evtatia.sdk.auth.select.adapter.SelectAccountItemType.ACCOUNT_ITEM
import ru.evtatia.sdk.auth.select.adapter.SelectAccountItemType.HEADER_ITEM
import ru.evtatia.sdk.auth.select.adapter.SelectAccountItemType.NEW_ACCOUNT_ITEM
import ru.evtatia.sdk.auth.ui.ItemImageRoundIconServicesView
import ru.evtatia.sdk.gui.widget.headline.HeadlinePrimaryLargeView
import ru.evtatia.sdk.gui.widgetV2.list.item_detail.ItemDetailView

internal class SelectAccountAdapter(
    private val onCreate: () -> Unit,
    private val onSelect: (uid: String) -> Unit,
    private val onMigrate: (uid: String) -> Unit
) : ListAdapter<SelectAccountItem, SelectAccountViewHolder<*>>(SelectAccountDiffUtil()) {

    /**
     * Example: an AccountItem gives ACCOUNT_ITEM, whose ordinal is 2.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is NewAccountItem -> SelectAccountItemType.NEW_ACCOUNT_ITEM
            is AccountItem -> SelectAccountItemType.ACCOUNT_ITEM
            is HeaderItem -> SelectAccountItemType.HEADER_ITEM
        }.ordinal
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SelectAccountViewHolder<*> {
        val context = parent.context

        // Indexes values() by the ordinal from getItemViewType. For example, 2 gives ACCOUNT_ITEM
        // and an AccountHolder. Views are built in code with only a context.
        return when (SelectAccountItemType.values()[viewType]) {
            NEW_ACCOUNT_ITEM -> NewAccountHolder(ItemDetailView(context))
            HEADER_ITEM -> HeaderHolder(HeadlinePrimaryLargeView(context))
            ACCOUNT_ITEM -> AccountHolder(ItemImageRoundIconServicesView(context))
        }
    }

    /**
     * Listeners are set again on every bind, so a recycled view gets the callback and uid of its
     * new item.
     */
    override fun onBindViewHolder(holder: SelectAccountViewHolder<*>, position: Int) {
        when (val item = getItem(position)) {
            is NewAccountItem -> {
                (holder as NewAccountHolder).bind(item)
                holder.itemView.setOnClickListener { onCreate() }
            }

            is HeaderItem -> {
                (holder as HeaderHolder).bind(item)
            }

            is AccountItem -> {
                (holder as AccountHolder).apply {
                    bind(item)

                    // A null migrationRequired counts as false.
                    val isMigrationRequired = item.account.migrationRequired == true

                    holder.itemView.apply {
                        // Example: migrationRequired true calls onMigrate(uid); false or null
                        // calls onSelect(uid).
                        if (isMigrationRequired) setOnClickListener { onMigrate(item.account.uid) }
                        else setOnClickListener { onSelect(item.account.uid) }
                    }
                }
            }
        }
    }
}

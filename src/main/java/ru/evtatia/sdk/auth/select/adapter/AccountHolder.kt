/*
 * Binds an account row: the title, logo and services of the wrapped Account go onto an
 * ItemImageRoundIconServicesView.
 */
package ru.evtatia.sdk.auth.select.adapter

import ru.evtatia.sdk.auth.ui.ItemImageRoundIconServicesView
import ru.evtatia.sdk.auth.utils.PaddingItemDecoration

internal class AccountHolder(
    private val view: ItemImageRoundIconServicesView
) : SelectAccountViewHolder<AccountItem>(view), PaddingItemDecoration.Separated {

    override fun bind(item: AccountItem) {
        val account = item.account

        view.title = account.title
        // A null logo URL is replaced by an empty string before the call.
        view.setLeftImageUrl(account.logoUrl ?: "")
        view.services = account.services
    }
}

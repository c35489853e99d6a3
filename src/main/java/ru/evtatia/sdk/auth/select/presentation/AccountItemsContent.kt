/*
 * Renders one row of a lazy account list, chosen by index: either a create-account action row or
 * an account row. Clicks are forwarded to the callbacks given at construction. The row is read
 * from accounts, so every index the list asks for must be a valid index into it.
 */
package ru.evtatia.sdk.auth.select.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import gui.R
import ru.evtatia.sdk.guiCompose.views.listItems.action.ItemVectorPrimaryActionView as ActionItem
import ru.evtatia.sdk.auth.api.model.Account
import ru.evtatia.sdk.auth.ui.compose.AccountListItem
import ru.evtatia.sdk.auth.ui.compose.ListDivider

private class AccountItemsContent(
    private val accounts: List<SelectItem>,
    private val onAddClick: () -> Unit,
    private val onItemClick: (Account) -> Unit,
    private val sections: List<SelectItem>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside accounts throws IndexOutOfBoundsException.
        val item = accounts[index]
        // Only CreateAccountItem and AccountItem emit anything. Any other SelectItem leaves this
        // index empty.
        when (item) {
            is CreateAccountItem -> ActionItem(
                title = stringResource(R.string.add_account),
                painter = painterResource(R.drawable.ic_add),
                onClick = onAddClick
            )
            is AccountItem -> {
                val account = item.account
                // A null logoUrl is passed on as an empty string. Services are replaced by an
                // empty list unless the item's showServices is set. A tap hands the whole Account,
                // not just its uid, to onItemClick.
                AccountListItem(
                    title = account.title,
                    logoUrl = account.logoUrl.orEmpty(),
                    services = if (item.showServices) account.services else emptyList(),
                    onSelected = { onItemClick(account) }
                )
                // The divider depends on the size of accounts. For example, with
                // three accounts (last index 2), items 0 and 1 get a divider and item 2 does not.
                if (accounts.lastIndex > index) {
                    ListDivider()
                }
            }
        }
    }
}

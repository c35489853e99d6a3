/*
 * Wraps one Account as a list row, compared by data-class equality.
 */
package ru.evtatia.sdk.auth.select.adapter

import ru.evtatia.sdk.auth.api.model.Account

internal data class AccountItem(
    val account: Account
) : SelectAccountItem()

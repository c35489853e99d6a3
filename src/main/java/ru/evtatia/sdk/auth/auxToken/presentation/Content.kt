/*
 * Holds what the consent view shows: the account, the requesting application, and whether a token
 * is being issued now.
 */
package ru.evtatia.sdk.auth.auxToken.presentation

import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.api.model.ApplicationInfo

internal data class Content(
    val account: UserAccount,
    val applicationInfo: ApplicationInfo,
    val isIssuingToken: Boolean,
) : ViewState

/*
 * Models one row of the social account list: the provider, whether it is linked, and resource ids
 * for its icon, title and tag, plus a helper testing whether a provider is in a linked list.
 */
package ru.evtatia.sdk.auth.passport.presentation.item

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider

/**
 * icon, title and tag hold Android resource ids rather than text, so the UI resolves them when
 * rendering.
 */
internal data class SocialAccountListItem(
    val oauthService: OauthServiceProvider,
    val oauthServiceLinked: Boolean,
    @DrawableRes
    val icon: Int,
    @StringRes
    val title: Int,
    @StringRes
    val tag: Int,
)

/** Whether [provider] is among the account's linked [socialAccounts]. */
internal fun isLinked(socialAccounts: List<OauthServiceProvider>, provider: OauthServiceProvider): Boolean =
    provider in socialAccounts

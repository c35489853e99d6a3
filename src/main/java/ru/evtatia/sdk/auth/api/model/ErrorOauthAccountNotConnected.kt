package ru.evtatia.sdk.auth.api.model

import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider

/**
 * The account of [service] is not connected to any account here; the phone or email it carries is
 * shown to the user.
 */
class ErrorOauthAccountNotConnected(
    val service: OauthServiceProvider,
    val phone: String?,
    val email: String?,
) : ProcessError

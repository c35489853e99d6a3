package ru.evtatia.sdk.auth.api.account.socialAccount.method

import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider

/**
 * Request carrying the code a social account provider returned; each provider has its own subtype.
 */
internal abstract class SocialAccountEnterOauthCodeRequest(
    val provider: OauthServiceProvider,
) {
    abstract val code: String
}

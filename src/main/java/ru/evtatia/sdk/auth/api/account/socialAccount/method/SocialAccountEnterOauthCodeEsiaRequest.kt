package ru.evtatia.sdk.auth.api.account.socialAccount.method

import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider
import tf.c_2

/**
 * Provider is always ESIA. The state value is sent alongside the code.
 */
internal data class SocialAccountEnterOauthCodeEsiaRequest(
    @c_2("code")
    override val code: String,
    @c_2("state")
    val state: String,
) : SocialAccountEnterOauthCodeRequest(OauthServiceProvider.ESIA)

/*
 * Request body that carries an OAuth code and state for the ESIA provider, serialized by Gson
 * under "code" and "state".
 */
package ru.evtatia.sdk.auth.api.account.socialAccount.method

import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider
import com.google.gson.annotations.SerializedName

internal data class SocialAccountEnterOauthCodeEsiaRequest(
    @SerializedName("code")
    override val code: String,
    @SerializedName("state")
    val state: String,
) : SocialAccountEnterOauthCodeRequest(OauthServiceProvider.ESIA)

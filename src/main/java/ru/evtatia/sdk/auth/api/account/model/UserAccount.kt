package ru.evtatia.sdk.auth.api.account.model

import java.io.Serializable
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider

/**
 * The signed-in user's account as the profile screens show it. Each field carries its text (null
 * when not set) and whether the user may change it. Serializable, as the profile hands it back to the
 * host app.
 */
data class UserAccount(
    val displayName: Field,
    val email: Field,
    val phone: Field,
    val password: Password,
    val avatar: Avatar,
    val socialAccounts: List<OauthServiceProvider>,
) : Serializable {

    data class Field(val title: String?, val modifiable: Boolean) : Serializable

    data class Password(val modifiable: Boolean) : Serializable

    data class Avatar(val url: String?) : Serializable
}

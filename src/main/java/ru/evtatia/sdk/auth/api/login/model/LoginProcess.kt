package ru.evtatia.sdk.auth.api.login.model

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthCodeParameters
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.api.model.Account

/**
 * The step that the sign-in server asks for next in the login process [processId].
 */
sealed class LoginProcess {
    abstract val processId: String
    abstract val expireAt: OffsetDateTime
}

/** The user enters the login (email or phone) of the account. */
data class LoginProcessEnterLogin(
    override val processId: String,
    override val expireAt: OffsetDateTime,
) : LoginProcess()

/** The user enters the password of [account]. */
data class LoginProcessEnterPassword(
    override val processId: String,
    override val expireAt: OffsetDateTime,
    val account: Account? = null,
) : LoginProcess()

/** The user confirms [phone] with the code sent to it. */
data class LoginProcessConfirmPhone(
    override val processId: String,
    override val expireAt: OffsetDateTime,
    val phone: String,
) : LoginProcess()

/** The user signs in through the social service [oauthService]. */
data class LoginProcessEnterOauthCode(
    override val processId: String,
    override val expireAt: OffsetDateTime,
    val oauthService: OauthServiceProvider,
    val oauthCodeParameters: OauthCodeParameters,
) : LoginProcess()

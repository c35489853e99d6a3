// Stands in for the SDK's sign-in server (the registration process calls), which can't be had here:
// a plain stand-in that opens a process, answers each email set with the email confirmation step
// ("sending" a random 6-digit code, a new one after a minute) and the code sent, entered within three
// tries, with the password step; a process asked to authorize gets a new access token, and so does each password set.
// A password set for a process' email makes that email an account (kept in memory). A login process
// starts with its login step (a Sber ID flow's with its Sber ID step); a login that is no account's email
// or phone is not found; an email goes on to the password step, a phone to its confirmation; the password step checks the
// entered password against the account's, three tries a process. No social account is bound, so a
// social service's code fails; terms accepted in a process are taken.
// A phone set in a process is confirmed with a second factor; once it is, the password step follows.
// A QR sign-in opened for an application (as another device showing its QR code would) is read by
// its process, and approved or declined once; an unknown or already answered one has expired.
// The profile reads the account of an access token (its email and phone may be changed, each in a
// change process opened for it: a confirmed new email or phone becomes the account's and ends the process;
// a phone is given in the one country offered; a password change checks the
// account's password, then asks for the new one); no social service can be linked here, so linking one fails.
// An access token handed out for an account's email reads that account; a token for another
// application is issued for it (the application is named by its client id: no registry of
// applications is held here).
// A login process confirming a phone "sends" it a random code and checks the entered one; the password step follows.
// A password recovery opened from a login's password step takes that login's account; once the phone set
// in it is confirmed, the password set there becomes the account's password.
package ru.evtatia.sdk.auth.api

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.random.Random
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.acceptTerms.AcceptTermsInteractor
import ru.evtatia.sdk.auth.api.login.model.LoginProcess
import ru.evtatia.sdk.auth.api.login.model.LoginProcessEnterLogin
import ru.evtatia.sdk.auth.api.login.model.LoginProcessEnterPassword
import ru.evtatia.sdk.auth.api.model.ErrorAccountNotFound
import ru.evtatia.sdk.auth.api.model.toFailure
import ru.evtatia.sdk.auth.api.model.SocialAccountAuthFailure
import ru.evtatia.sdk.auth.api.model.ErrorInvalidPassword
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.api.model.ApplicationInfo
import ru.evtatia.sdk.auth.api.model.CountryCallingCode
import ru.evtatia.sdk.auth.api.model.RegistrationProcessError
import ru.evtatia.sdk.auth.api.model.IllegalParametersFailure
import ru.evtatia.sdk.auth.api.passwordRecovery.model.PasswordRecoveryProcess
import ru.evtatia.sdk.auth.api.registrationV2.domain.EmailConfirmation
import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.api.account.socialAccount.model.SberOauthCodeParameters
import ru.evtatia.sdk.auth.api.login.model.LoginProcessConfirmPhone
import ru.evtatia.sdk.auth.api.login.model.LoginProcessEnterOauthCode
import ru.evtatia.sdk.auth.passport.ChangeProcess
import ru.evtatia.sdk.auth.passport.PassportInteractor
import ru.evtatia.sdk.auth.api.model.Scope
import ru.evtatia.sdk.auth.auxToken.AuxAuthorizationInfoLoaded
import ru.evtatia.sdk.auth.auxToken.AuxTokenAction
import ru.evtatia.sdk.auth.auxToken.AuxTokenFailed
import ru.evtatia.sdk.auth.auxToken.AuxTokenInteractor
import ru.evtatia.sdk.auth.auxToken.AuxTokenIssued
import ru.evtatia.sdk.auth.api.registrationV2.domain.PasswordCreation
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess
import ru.evtatia.sdk.auth.api.registrationV2.domain.TwoFaConfirmation
import ru.evtatia.sdk.auth.email.confirm.EmailConfirmInteractor
import ru.evtatia.sdk.auth.email.enter.EmailEnterInteractor
import ru.evtatia.sdk.auth.finishing.success.AuthFinishingSuccessInteractor
import ru.evtatia.sdk.auth.loading.LoadingInteractor
import ru.evtatia.sdk.auth.login.LoginEnterInteractor
import ru.evtatia.sdk.auth.password.create.PasswordCreateInteractor
import ru.evtatia.sdk.auth.password.enter.PasswordEnterInteractor
import ru.evtatia.sdk.auth.phone.confirm.PHONE_CODE_LENGTH
import ru.evtatia.sdk.auth.phone.confirm.PhoneConfirmInteractor
import ru.evtatia.sdk.auth.phone.enter.impl.BasePhoneEnterInteractor
import ru.evtatia.sdk.auth.qrAuth.info.AcceptFailed
import ru.evtatia.sdk.auth.qrAuth.info.Accepted
import ru.evtatia.sdk.auth.qrAuth.info.InfoFailed
import ru.evtatia.sdk.auth.qrAuth.info.InfoLoaded
import ru.evtatia.sdk.auth.qrAuth.info.QrAuthInfo
import ru.evtatia.sdk.auth.qrAuth.info.impl.QrAuthInfoInteractor

object SignInServer : EmailEnterInteractor, EmailConfirmInteractor, AuthFinishingSuccessInteractor, PasswordCreateInteractor,
    LoadingInteractor, LoginEnterInteractor, AcceptTermsInteractor, PasswordEnterInteractor, BasePhoneEnterInteractor,
    QrAuthInfoInteractor, AuxTokenInteractor, PhoneConfirmInteractor, PassportInteractor {

    private const val PASSWORD_ATTEMPTS = 3

    private const val EMAIL_CODE_LENGTH = 6

    private const val CODE_TRIES = 3

    /** The client id that Sber ID knows this server by. */
    private const val SBER_CLIENT_ID = "sign-in-server"

    private val emails = ConcurrentHashMap<String, String>()

    /** The emails a password was set for, with that password. */
    val accounts = ConcurrentHashMap<String, String>()

    /** The phones of the accounts, by the account's email. */
    val accountPhones = ConcurrentHashMap<String, String>()

    private val passwordAttemptsLeft = ConcurrentHashMap<String, Int>()

    private val phones = ConcurrentHashMap<String, String>()

    private val phoneCodes = ConcurrentHashMap<String, String>()

    fun createProcess(): String = UUID.randomUUID().toString()

    /** The email set in the process [processId], if one was. */
    fun email(processId: String): String? = emails[processId]

    override suspend fun setEmail(processId: String, email: String): RegistrationProcess {
        emails[processId] = email
        return emailConfirmation(processId)
    }

    override suspend fun confirmEmail(processId: String): RegistrationProcess = emailConfirmation(processId)

    private class SentCode(val code: String) {
        @Volatile
        var triesLeft = CODE_TRIES
    }

    private val emailCodes = ConcurrentHashMap<String, SentCode>()

    private fun newCode(length: Int) = (1..length).joinToString("") { Random.nextInt(10).toString() }

    /** The code last sent to the email of the process [processId], as the user reads it. */
    fun sentEmailCode(processId: String): String? = emailCodes[processId]?.code

    override suspend fun confirmEmail(processId: String, code: String): RegistrationProcess? {
        val sent = emailCodes[processId]
        if (sent?.takeIf { it.triesLeft > 0 }?.code != code) {
            sent?.let { it.triesLeft = (it.triesLeft - 1).coerceAtLeast(0) }
            throw IllegalParametersFailure(listOf("code"))
        }
        emailCodes.remove(processId)
        val change = changes[processId] ?: return PasswordCreation(processId, OffsetDateTime.now().plusMinutes(10))
        moveAccount(change.account, emails.getValue(processId))
        return null
    }

    /** The account of [email] is known by [newEmail] from now on, to its tokens too. */
    private fun moveAccount(email: String, newEmail: String) {
        accounts.remove(email)?.let { accounts[newEmail] = it }
        accountPhones.remove(email)?.let { accountPhones[newEmail] = it }
        tokens.replaceAll { _, tokenEmail -> if (tokenEmail == email) newEmail else tokenEmail }
    }

    override suspend fun resendEmailCode(processId: String): RegistrationProcess = emailConfirmation(processId)

    override suspend fun acquireAuthorization(processType: ProcessType, processId: String): String =
        newToken(processId)

    override suspend fun setPassword(processId: String, password: String): String {
        emails[processId]?.let { accounts[it] = password }
        return newToken(processId)
    }

    /** The emails of the access tokens handed out, by token. */
    private val tokens = ConcurrentHashMap<String, String>()

    private fun newToken(processId: String): String =
        UUID.randomUUID().toString().also { token -> emails[processId]?.let { tokens[token] = it } }

    override suspend fun createLoginProcess(): LoginProcess = LoginProcessEnterLogin(createProcess(), OffsetDateTime.now().plusMinutes(10))

    /** The loading step's calls of a flow of [type]: a Sber ID flow's login process starts with its Sber ID step. */
    fun loading(type: Config.ProcessType): LoadingInteractor =
        if (type != Config.ProcessType.LOGIN_SBER) this else object : LoadingInteractor by this {
            override suspend fun createLoginProcess(): LoginProcess = LoginProcessEnterOauthCode(
                createProcess(), OffsetDateTime.now().plusMinutes(10), OauthServiceProvider.SBER,
                SberOauthCodeParameters(SBER_CLIENT_ID, UUID.randomUUID().toString(), UUID.randomUUID().toString(), "openid"),
            )
        }

    override suspend fun createRegistrationProcess(): String = createProcess()

    override suspend fun enterOauthCode(processId: String, code: String): LoginProcess = throw SocialAccountAuthFailure()

    override suspend fun enterLogin(processId: String, login: String): LoginProcess {
        val accountOfPhone = accountPhones.entries.firstOrNull { it.value == login }?.key
        emails[processId] = accountOfPhone ?: login.takeIf(accounts::containsKey) ?: throw ErrorAccountNotFound.toFailure()
        val expireAt = OffsetDateTime.now().plusMinutes(10)
        return if (accountOfPhone == null) LoginProcessEnterPassword(processId, expireAt) else LoginProcessConfirmPhone(processId, expireAt, login)
    }

    override suspend fun acceptTerms(processId: String) = Unit

    private fun emailConfirmation(processId: String): RegistrationProcess {
        emailCodes[processId] = SentCode(newCode(EMAIL_CODE_LENGTH))
        val now = OffsetDateTime.now()
        return EmailConfirmation(processId, now.plusMinutes(10), emails[processId].orEmpty(), EMAIL_CODE_LENGTH, now.plusMinutes(1))
    }

    override suspend fun enterPassword(processId: String, password: String): RegistrationProcess? {
        val attemptsLeft = passwordAttemptsLeft[processId] ?: PASSWORD_ATTEMPTS
        if (attemptsLeft > 0 && emails[processId]?.let { accounts[it] } == password) {
            return if (changes[processId]?.type == ProcessType.CHANGE_PASSWORD) PasswordCreation(processId, OffsetDateTime.now().plusMinutes(10)) else null
        }
        val left = (attemptsLeft - 1).coerceAtLeast(0)
        passwordAttemptsLeft[processId] = left
        throw FeatureFailure(ErrorInvalidPassword(left))
    }

    override suspend fun createPasswordRecoveryProcess(processId: String): PasswordRecoveryProcess {
        val account = emails[processId]?.takeIf(accounts::containsKey) ?: throw ErrorAccountNotFound.toFailure()
        val recovery = createProcess()
        emails[recovery] = account
        return PasswordRecoveryProcess(recovery, OffsetDateTime.now().plusMinutes(10))
    }

    /** The phone set in the process [processId], if one was. */
    fun phone(processId: String): String? = phones[processId]

    override suspend fun setPhone(processId: String, phone: String): RegistrationProcess {
        phones[processId] = phone
        return TwoFaConfirmation(processId)
    }

    override suspend fun twoFaPassed(processId: String): RegistrationProcess? {
        if (changes[processId]?.type != ProcessType.CHANGE_PHONE) return PasswordCreation(processId, OffsetDateTime.now().plusMinutes(10))
        accountPhones[emails.getValue(processId)] = phones.getValue(processId)
        return null
    }

    private class QrLogin(val application: ApplicationInfo) {
        /** True once approved, false once declined, null while unanswered. */
        @Volatile
        var approved: Boolean? = null
    }

    private val qrLogins = ConcurrentHashMap<String, QrLogin>()

    /** Opens a QR sign-in of [application]; the answer is the process its QR code carries. */
    fun openQrLogin(application: ApplicationInfo): String = createProcess().also { qrLogins[it] = QrLogin(application) }

    /** Whether the QR sign-in [processId] was approved (true), declined (false) or not yet answered. */
    fun qrLoginApproved(processId: String): Boolean? = qrLogins[processId]?.approved

    private fun openQrLogin(processId: String): QrLogin? = qrLogins[processId]?.takeIf { it.approved == null }

    override suspend fun loadInfo(processId: String): QrAuthInfo.Action =
        openQrLogin(processId)?.let { InfoLoaded(it.application) } ?: InfoFailed(RegistrationProcessError.ProcessExpired.toFailure())

    override suspend fun accept(processId: String): QrAuthInfo.Action {
        val login = openQrLogin(processId) ?: return AcceptFailed(RegistrationProcessError.ProcessExpired.toFailure())
        login.approved = true
        return Accepted
    }

    /** Declines the QR sign-in [processId] if it is still unanswered. */
    fun declineQrLogin(processId: String) {
        openQrLogin(processId)?.approved = false
    }

    override suspend fun loadAuxAuthorizationInfo(accessToken: String, scopes: List<String>, authCenterClientId: String): AuxTokenAction {
        val email = tokens[accessToken] ?: return AuxTokenFailed(ErrorAccountNotFound.toFailure())
        return AuxAuthorizationInfoLoaded(userAccount(email), ApplicationInfo(authCenterClientId, scopes.map { Scope(listOf(it)) }))
    }

    private fun userAccount(email: String) = UserAccount(
        displayName = UserAccount.Field(email, false),
        email = UserAccount.Field(email, true),
        phone = UserAccount.Field(accountPhones[email], true),
        password = UserAccount.Password(true),
        avatar = UserAccount.Avatar(null),
        socialAccounts = emptyList(),
    )

    override suspend fun getAccount(accessToken: String): UserAccount =
        userAccount(tokens[accessToken] ?: throw ErrorAccountNotFound.toFailure())

    /** A change of [type] of the account whose email was [account] when it was opened. */
    private class Change(val type: ProcessType, val account: String)

    /** The change processes; a password change asks for the account's password first, then the new one. */
    private val changes = ConcurrentHashMap<String, Change>()

    override suspend fun openChangeProcess(accessToken: String, processType: ProcessType): ChangeProcess {
        val email = tokens[accessToken] ?: throw ErrorAccountNotFound.toFailure()
        val process = createProcess().also { emails[it] = email }
        changes[process] = Change(processType, email)
        return ChangeProcess(process, OffsetDateTime.now().plusMinutes(10), listOf(CountryCallingCode("RU", "+7", "Russia")))
    }

    override suspend fun bindSocialAccount(accessToken: String, provider: OauthServiceProvider): LoginProcessEnterOauthCode =
        throw SocialAccountAuthFailure()

    override suspend fun enterSocialAccountCode(accessToken: String, processId: String, code: String): UserAccount =
        throw SocialAccountAuthFailure()

    override suspend fun unbindSocialAccount(accessToken: String, provider: OauthServiceProvider): UserAccount = getAccount(accessToken)

    override suspend fun issueAuxToken(accessToken: String, scopes: List<String>, authCenterClientId: String): AuxTokenAction =
        if (tokens.containsKey(accessToken)) AuxTokenIssued(UUID.randomUUID().toString()) else AuxTokenFailed(ErrorAccountNotFound.toFailure())
    /** The code sent to the phone that the login process [processId] confirms, as the user reads it. */
    fun sentPhoneCode(processId: String): String = phoneCodes.getOrPut(processId) { newCode(PHONE_CODE_LENGTH) }

    override suspend fun confirmPhone(processId: String, code: String): LoginProcess {
        if (code != sentPhoneCode(processId)) throw IllegalParametersFailure(listOf("code"))
        return LoginProcessEnterPassword(processId, OffsetDateTime.now().plusMinutes(10))
    }
}

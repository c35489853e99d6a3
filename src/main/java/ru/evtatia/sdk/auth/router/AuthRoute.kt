/*
 * Lists the screens of the sign-in flow as data classes, each with the arguments it opens with.
 * DefaultNavigationActions keeps them on its back stack and compares them by value. Most carry the
 * server process id and type they belong to, and many carry an ExpireAt for when that process
 * ends.
 */
package ru.evtatia.sdk.auth.router

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.OauthResult
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.api.model.Account
import ru.evtatia.sdk.auth.api.model.ApplicationInfo
import ru.evtatia.sdk.auth.api.model.CountryCallingCode
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.ProcessError

/**
 * The screens of the sign-in flow with the arguments each one is opened with.
 */
sealed interface AuthRoute {

    /** When the server process of a screen expires. */
    data class ExpireAt(val value: OffsetDateTime)

    /**
     * Belongs to no process yet; navigate replaces it with the route that follows while it is on
     * top.
     */
    data class AuthLoading(
        val isForcedRegistration: Boolean,
    ) : AuthRoute

    /**
     * SelectAccountFragment reads isAddedToBackStack as shouldRegistrationBeAddedToBackstack.
     */
    data class SelectAccount(
        val processId: String,
        val processType: ProcessType,
        val expireAt: ExpireAt?,
        val accounts: List<Account>,
        val prefilledEmail: String? = null,
        val isAddedToBackStack: Boolean = false,
    ) : AuthRoute

    /**
     * The prefilled calling code and phone may each be null.
     */
    data class PhoneEnter(
        val processId: String,
        val processType: ProcessType,
        val expireAt: ExpireAt?,
        val countryCallingCodes: List<CountryCallingCode>,
        val prefilledCountryCallingCode: CountryCallingCode? = null,
        val prefilledPhone: String? = null,
        val isAddedToBackStack: Boolean = false,
    ) : AuthRoute

    /**
     * Unlike its neighbours, it carries no ExpireAt.
     */
    data class PhoneConfirm(
        val processId: String,
        val processType: ProcessType,
        val phone: String,
    ) : AuthRoute

    data class EmailEnter(
        val processId: String,
        val processType: ProcessType,
        val expireAt: ExpireAt?,
        val prefilledEmail: String? = null,
        val isAddedToBackStack: Boolean = false,
    ) : AuthRoute

    /**
     * Both times are required here, unlike in EmailEnter; secretLength is the length of the secret
     * to be entered.
     */
    data class EmailConfirm(
        val processId: String,
        val processType: ProcessType,
        val expireAt: ExpireAt,
        val email: String,
        val secretLength: Int,
        val nextResendFrom: ExpireAt,
        val isCurrentUserAccountEmail: Boolean = false,
    ) : AuthRoute

    /**
     * DefaultNavigationActions sets passwordRecoverySuccess only for the first login step after a
     * finished recovery.
     */
    data class LoginEnter(
        val processId: String,
        val processType: ProcessType,
        val expireAt: ExpireAt,
        val passwordRecoverySuccess: Boolean = false,
    ) : AuthRoute

    data class PasswordEnter(
        val processId: String,
        val processType: ProcessType,
        val expireAt: ExpireAt,
        val account: Account?,
    ) : AuthRoute

    /**
     * DefaultNavigationActions sets isEmailSet only when the step comes from EmailConfirm.
     */
    data class PasswordCreate(
        val processId: String,
        val processType: ProcessType,
        val expireAt: ExpireAt?,
        val isEmailSet: Boolean,
    ) : AuthRoute

    /**
     * Holds only the type; navigateToLogin reads it to tell whether a recovery just finished.
     */
    data class PasswordFinish(
        val processType: ProcessType,
    ) : AuthRoute

    data class AcceptTerms(
        val processId: String,
        val processType: ProcessType,
    ) : AuthRoute

    data class OauthNotFound(
        val processId: String,
        val processError: ProcessError,
    ) : AuthRoute

    /**
     * navigateToSuccess pushes a copy of this route with accessToken replaced, keeping the other
     * fields.
     */
    data class AuthFinishingSuccess(
        val processId: String,
        val processType: ProcessType,
        val accessToken: String,
        val applicationInfo: ApplicationInfo? = null,
        val bindSocialAccountResult: OauthResult? = null,
    ) : AuthRoute

    /** The sign-in could not be finished because of [failure]. */
    data class AuthFinishingFailure(
        val failure: Failure,
    ) : AuthRoute

    /** The profile of the signed-in account; [account] is the one the host app knows, if any. */
    data class PassportProfile(
        val account: UserAccount? = null,
    ) : AuthRoute
}

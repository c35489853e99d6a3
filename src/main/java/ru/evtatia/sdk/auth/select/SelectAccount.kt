/*
 * Declares the contract of the account selection screen as nested sealed classes: one Content
 * state, the user's and the server's actions, and the effects that open the next step. User
 * actions carry the process id, type and expiry. Each server answer action has an effect with the
 * same payload type that hands it on.
 */
package ru.evtatia.sdk.auth.select

import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.login.model.LoginProcess
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.passwordRecovery.model.PasswordRecoveryProcess
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess
import ru.evtatia.sdk.auth.router.AuthRoute

/**
 * States, actions and effects of the account selection screen. The accounts come with the screen's
 * arguments, so the content state carries no data of its own.
 */
interface SelectAccount {

    /**
     * Its only state is an object, so any two states are equal.
     */
    sealed class State {
        object Content : State()
    }

    sealed class Action {
        /**
         * uid names the chosen account; expireAt may be null, as in the route.
         */
        data class SelectAccount(
            val uid: String,
            val processType: ProcessType,
            val processId: String,
            val expireAt: AuthRoute.ExpireAt?,
        ) : Action()

        /**
         * Asks for a new account in the process instead of naming an existing uid.
         */
        data class CreateNewAccount(
            val processType: ProcessType,
            val processId: String,
            val prefilledEmail: String?,
            val addToBackStack: Boolean,
        ) : Action()

        /**
         * Has the same fields as SelectAccount; ShowMigrationStep repeats them so the next step
         * gets the same process.
         */
        data class MigrateAccount(
            val uid: String,
            val processType: ProcessType,
            val processId: String,
            val expireAt: AuthRoute.ExpireAt?,
        ) : Action()

        /**
         * Paired with the effect of the same name and payload.
         */
        data class ShowFailure(val failure: Failure) : Action()

        /** The server answered the chosen account with the next step of each kind of process. */
        data class SelectAccountSuccess(val loginProcess: LoginProcess) : Action()
        /**
         * Enrollment and registration both carry a RegistrationProcess; only the action class
         * tells them apart.
         */
        data class EnrollmentSuccess(val enrollmentProcess: RegistrationProcess) : Action()
        data class RegistrationSuccess(val registrationProcess: RegistrationProcess) : Action()
        data class PasswordRecoverySelectAccountSuccess(val passwordRecoveryProcess: PasswordRecoveryProcess) : Action()
    }

    sealed class Effect {
        data class ShowFailure(val failure: Failure) : Effect()
        /**
         * ResetProcess and ShowExpireDialog carry no data, so each is a single object.
         */
        object ResetProcess : Effect()
        object ShowExpireDialog : Effect()

        data class ShowMigrationStep(
            val uid: String,
            val processType: ProcessType,
            val processId: String,
            val expireAt: AuthRoute.ExpireAt?,
        ) : Effect()

        /**
         * Each Show...Step effect holds the payload of its matching success action.
         */
        data class ShowLoginStep(val loginProcess: LoginProcess) : Effect()
        data class ShowEnrollmentStep(val enrollmentProcess: RegistrationProcess) : Effect()
        data class ShowRegistrationStep(val registrationProcess: RegistrationProcess) : Effect()
        data class ShowPasswordRecoveryStep(val passwordRecoveryProcess: PasswordRecoveryProcess) : Effect()
    }
}

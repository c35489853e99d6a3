/*
 * Builds the shared dependencies of one two-factor confirmation. A single auth repository from the
 * module backs the entry point, SMS, email and phone call interactors, alongside a failure message
 * mapper and the config. All are created eagerly in the constructor.
 */
package ru.evtatia.sdk.two_fa.di

import android.content.Context
import ru.evtatia.sdk.two_fa.Config
import ru.evtatia.sdk.two_fa.EntryPointActivity
import ru.evtatia.sdk.two_fa.emailConfirm.impl.EmailConfirmActionsImpl
import ru.evtatia.sdk.two_fa.emailConfirm.impl.EmailConfirmInteractor
import ru.evtatia.sdk.two_fa.entryPoint.impl.AuthContextInteractor
import ru.evtatia.sdk.two_fa.entryPoint.impl.Interactor
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallActionsImpl
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallInteractor
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmActionsImpl
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmInteractor
import ru.evtatia.sdk.two_fa.utils.FailureMessageMapper

/**
 * What the screens of one two-factor confirmation share, built once by [EntryPointActivity].
 */
internal class TwoFaComponent(
    appModule: TwoFaModule,
    context: Context,
    val config: Config,
) {
    /**
     * Called once here, so the four interactors below share this one repository instance.
     */
    private val authRepository = appModule.authRepository()

    val entryPointInteractor: Interactor = AuthContextInteractor(authRepository)

    val smsConfirmInteractor: SmsConfirmInteractor = SmsConfirmActionsImpl(authRepository)

    val emailConfirmInteractor: EmailConfirmInteractor = EmailConfirmActionsImpl(authRepository)

    val phoneCallInteractor: PhoneCallInteractor = PhoneCallActionsImpl(authRepository)

    /**
     * The cast throws ClassCastException unless context is an EntryPointActivity, so the component
     * can only be built with that activity.
     */
    val failureMessageMapper = FailureMessageMapper(context as EntryPointActivity)
}

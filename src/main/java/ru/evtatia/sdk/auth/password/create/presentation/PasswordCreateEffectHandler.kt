/*
 * Maps each PasswordCreateEffect to a UI action: setting the loading flag, showing a notice dialog
 * or navigating through AuthRouter. Success effects first copy the newsletter consent into the
 * ResultData passed to the constructor, then hand the token and the current route to the router.
 * Close ends the flow through router.close.
 */
package ru.evtatia.sdk.auth.password.create.presentation

import android.content.Context
import androidx.compose.runtime.MutableState
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.model.ErrorPasswordRequirementsViolated
import ru.evtatia.sdk.auth.api.model.RegistrationProcessError
import ru.evtatia.sdk.auth.password.create.PasswordCreateEffect
import ru.evtatia.sdk.auth.router.AuthRoute.PasswordCreate
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.auth.utils.showError
import dialogs.Dialogs
import notice.Notice
import authui.ResourceIds

/**
 * Every constructor dependency is supplied from outside, so loadingState and resultData are shared
 * with the caller; this handler only ever sets loadingState to true.
 */
internal class PasswordCreateEffectHandler(private val dialogs: Dialogs,
                                           private val resourceMapper: ResourceMapper,
                                           private val router: AuthRouter,
                                           private val loadingState: MutableState<Boolean>,
                                           private val context: Context,
                                           private val resultData: ResultData,
                                           private val route: PasswordCreate) {
    suspend operator fun invoke(effect: PasswordCreateEffect) {
        // The expire dialog effect and an expired process error both only set loadingState to
        // true; no dialog is shown for them here.
        when (effect) {
            is PasswordCreateEffect.ShowExpireDialog -> loadingState.value = true
            is PasswordCreateEffect.ShowProcessError -> {
                val error = effect.processError
                // Requirement violations show the error's own title, while any other process error
                // falls back to a generic localized message.
                if (error is RegistrationProcessError.ProcessExpired) {
                    loadingState.value = true
                } else if (error is ErrorPasswordRequirementsViolated) {
                    dialogs.show(
                        Notice.create(error.title)
                    )
                } else {
                    val message = context.getString(ResourceIds.error_creating_password)
                    dialogs.show(
                        Notice.create(message)
                    )
                }
            }
            is PasswordCreateEffect.ShowFailure -> showError(dialogs, resourceMapper.map(effect.failure))
            is PasswordCreateEffect.PasswordCreated -> {
                // Consent is stored before navigation, so ResultData already holds it when
                // onPasswordCreated runs; the next branch follows the same order.
                resultData.marketingNewsLetterByEmailAccepted = effect.marketingNewsLetterByEmailAccepted
                router.onPasswordCreated(effect.token, route)
            }
            is PasswordCreateEffect.RegistrationCompleted -> {
                resultData.marketingNewsLetterByEmailAccepted = effect.marketingNewsLetterByEmailAccepted
                router.onRegistrationCompleted(effect.token, route)
            }
            is PasswordCreateEffect.Close -> router.close()
        }
    }
}

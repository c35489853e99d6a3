/*
 * Turns each password-entry effect into one side effect: a notice, a loading flag, a support-email
 * launch, a navigation or a back step. Notices go through the shared NoticeFlow, which the support
 * launcher also receives.
 */
package ru.evtatia.sdk.auth.password.enter.presentation

import android.content.Context
import androidx.compose.runtime.MutableState
import flows.NoticeFlow
import notice.Notice
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.password.enter.PasswordEnterBackEffect
import ru.evtatia.sdk.auth.password.enter.PasswordEnterEffect
import ru.evtatia.sdk.auth.password.enter.PasswordEnterLoadingEffect
import ru.evtatia.sdk.auth.password.enter.PasswordEnterNavigateEffect
import ru.evtatia.sdk.auth.password.enter.PasswordEnterRouteEffect
import ru.evtatia.sdk.auth.password.enter.PasswordEnterSupportEffect
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.auth.utils.SupportEmailLauncher

class PasswordEnterEffectsHandler(
    private val effects: NoticeFlow,
    private val stateHolder: ResourceMapper,
    private val context: Context,
    private val config: Config,
    private val router: AuthRouter,
    private val enterRoute: AuthRoute.PasswordEnter,
    private val loadingState: MutableState<Boolean>,
) {

    /**
     * Effect types without a branch of their own reach else and are ignored.
     */
    suspend fun handle(effect: PasswordEnterEffect) {
        when (effect) {
            is PasswordEnterNavigateEffect -> {
                // The effect's message is mapped through stateHolder to become the notice text.
                effects.emit(
                    Notice.create(
                        stateHolder.map(effect.message)
                    )
                )
            }

            is PasswordEnterLoadingEffect -> {
                // This handler only ever sets the flag to true and never clears it.
                loadingState.value = true
            }

            is PasswordEnterSupportEffect -> {
                SupportEmailLauncher.launch(
                    context,
                    config.supportEmail,
                    effects
                )
            }

            is PasswordEnterRouteEffect -> {
                // Passes the current enter route along with the target, so the router receives
                // both.
                router.navigate(effect.target, enterRoute)
            }

            is PasswordEnterBackEffect -> {
                router.back()
            }

            else -> Unit
        }
    }
}

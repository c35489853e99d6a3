/*
 * Turns view model effects into either navigation or an activity result.
 */
package ru.evtatia.sdk.auth.password.finish.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.EvtaTiaAuth
import ru.evtatia.sdk.auth.password.finish.PasswordFinishEffect
import ru.evtatia.sdk.auth.password.finish.PasswordFinishEffect.Finish
import ru.evtatia.sdk.auth.password.finish.PasswordFinishEffect.Success
import ru.evtatia.sdk.auth.router.auth.AuthRouter

class PasswordFinishResultHandler(
    private val config: Config,
    private val navigationActions: AuthRouter,
    private val context: Context,
    private val intentLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val activity: Activity?
) {
    suspend fun handle(state: PasswordFinishEffect) {
        when (state) {
            Finish -> {
                // WEBBANKIR goes to the login route through the router. Other products start a new
                // auth flow with the config copied and processType set to LOGIN, and its result
                // returns through the launcher callback.
                if (config.productType == Config.ProductType.WEBBANKIR) {
                    navigationActions.navigateToLogin()
                } else {
                    val intent = EvtaTiaAuth.auth(context, config.copy(processType = Config.ProcessType.LOGIN))
                    intentLauncher.launch(intent)
                }
            }
            is Success -> {
                // Success returns its intent as result data with code 100, and a null activity
                // skips this.
                activity?.let {
                    it.setResult(100, state.intent)
                    it.finish()
                }
            }
        }
    }
}

package ru.evtatia.sdk.auth

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.SignInServer
import ru.evtatia.sdk.auth.email.confirm.EmailConfirmAction
import ru.evtatia.sdk.auth.email.confirm.EmailConfirmEvent
import ru.evtatia.sdk.auth.email.confirm.EmailConfirmState
import ru.evtatia.sdk.auth.email.confirm.impl.EmailConfirmViewModelFactory
import ru.evtatia.sdk.auth.email.confirm.presentation.EmailConfirmController
import ru.evtatia.sdk.auth.email.enter.EmailEnterAction
import ru.evtatia.sdk.auth.email.enter.EmailEnterEffect
import ru.evtatia.sdk.auth.email.enter.EmailEnterState
import ru.evtatia.sdk.auth.email.enter.impl.EmailEnterViewModelFactory
import ru.evtatia.sdk.auth.email.enter.presentation.EmailEnterController
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.DefaultNavigationActions
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.march.RuntimeViewModel

/**
 * Hosts the sign-in flow asked for by the [Config] of the "config" extra: it shows the screen of
 * the current route and moves between them through [DefaultNavigationActions].
 */
class AuthEntryActivity : ComponentActivity() {

    private val config: Config by lazy { requireNotNull(intent.getParcelableExtra("config")) }

    val resultData = ResultData()

    lateinit var navigationActions: DefaultNavigationActions
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val start = when (config.processType) {
            Config.ProcessType.EMAIL -> AuthRoute.EmailEnter(SignInServer.createProcess(), ProcessType.REGISTRATION, null)
            else -> AuthRoute.AuthLoading(isForcedRegistration = false)
        }
        navigationActions = DefaultNavigationActions(this, start)
        val resourceMapper = ResourceMapper(this)
        setContent {
            when (val route = navigationActions.current) {
                is AuthRoute.EmailEnter -> EmailEnterController(
                    emailEnterViewModel(route),
                    route,
                    config,
                    config.remoteConfig ?: RemoteConfig(),
                    resourceMapper,
                    navigationActions,
                )
                is AuthRoute.EmailConfirm -> EmailConfirmController(
                    emailConfirmViewModel(route),
                    route,
                    resultData,
                    config.remoteConfig,
                    resourceMapper,
                    config.productType,
                    navigationActions,
                    {},
                )
                else -> Unit
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun emailEnterViewModel(route: AuthRoute.EmailEnter): RuntimeViewModel<EmailEnterState, EmailEnterAction, EmailEnterEffect> =
        ViewModelProvider(this, EmailEnterViewModelFactory(SignInServer))
            .get(route.processId, RuntimeViewModel::class.java) as RuntimeViewModel<EmailEnterState, EmailEnterAction, EmailEnterEffect>

    @Suppress("UNCHECKED_CAST")
    private fun emailConfirmViewModel(route: AuthRoute.EmailConfirm): RuntimeViewModel<EmailConfirmState, EmailConfirmAction, EmailConfirmEvent> =
        ViewModelProvider(this, EmailConfirmViewModelFactory(SignInServer))
            .get("EmailConfirm:" + route.processId, RuntimeViewModel::class.java) as RuntimeViewModel<EmailConfirmState, EmailConfirmAction, EmailConfirmEvent>
}

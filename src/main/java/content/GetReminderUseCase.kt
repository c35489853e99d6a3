package content

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import effects.CollectEffect
import mvi.Out
import mvi.input
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.two_fa.Config
import ru.evtatia.sdk.two_fa.ConfirmationHelpRouteComposable
import ru.evtatia.sdk.two_fa.EvtaTiaTwoFa
import ru.evtatia.sdk.two_fa.Route
import ru.evtatia.sdk.two_fa.TwoFaNavHostContent
import ru.evtatia.sdk.two_fa.di.TwoFaComponent
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointReducer
import ru.evtatia.sdk.two_fa.entryPoint.presentation.ui.EntryPointScreen

/**
 * The two-factor flow of one [Config]: its screens as destinations of one navigation graph, which
 * starts by loading the process context.
 */
@Composable
internal fun GetReminderUseCase(config: Config, twoFaComponent: TwoFaComponent) {
    val activity = LocalContext.current as Activity
    val navController = rememberNavController()
    NavHost(navController = navController, startDestination = Route.EntryPoint) {
        composable<Route.EntryPoint> {
            val viewModel = viewModel {
                RuntimeViewModel<EntryPoint.State, EntryPoint.Action, EntryPoint.Effect>(
                    featureName = "EntryPoint",
                    initial = { Out(EntryPoint.State.Init(config.processId)) { input { EntryPoint.Action.LoadingContext } } },
                    logic = { EntryPointReducer(showState, showEffect, source, twoFaComponent.entryPointInteractor) }
                )
            }
            // The loaded context opens the SMS confirmation in the entry point's place.
            CollectEffect(viewModel.effects) { effect ->
                when (effect) {
                    is EntryPoint.Effect.NavigateToConfirmation ->
                        if (SessionType.SMS in effect.sessionOptions) {
                            navController.navigate(Route.SmsConfirm) { popUpTo(Route.EntryPoint) { inclusive = true } }
                        }
                }
            }
            EntryPointScreen(
                viewModel = viewModel,
                failureMessageMapper = twoFaComponent.failureMessageMapper,
                onBack = { activity.finish() }
            )
        }
        // A confirmed code ends the flow with RESULT_OK for the caller.
        composable<Route.SmsConfirm> {
            TwoFaNavHostContent(
                config = config,
                smsConfirmStore = twoFaComponent.smsConfirmInteractor,
                activityNavigator = twoFaComponent.failureMessageMapper,
                analyticsLogger = EvtaTiaTwoFa.analyticsLogger,
                onBack = { activity.finish() },
                onClose = {
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                },
                navController = navController
            )(this, it)
        }
        composable<Route.ConfirmationHelp> {
            ConfirmationHelpRouteComposable(config, navController)(this, it)
        }
    }
}

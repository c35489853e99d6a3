/*
 * Hosts the two-factor confirmation flow of one Config as a Compose navigation graph that starts
 * at the entry point. The entry point's RuntimeViewModel starts from the Init state with the
 * config's process id, paired with a LoadingContext action. Its NavigateToConfirmation effect
 * picks the call, SMS or email screen from the offered session types. The SMS and call screens set
 * RESULT_OK before finishing the activity on success, and back on the entry point or a
 * confirmation screen finishes it without a result. The DI component supplies each screen's
 * interactor and failure message mapper.
 */
package content

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import effects.CollectEffect
import mvi.Out
import mvi.input
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.two_fa.Config
import ru.evtatia.sdk.two_fa.ConfirmationHelpRouteComposable
import ru.evtatia.sdk.two_fa.EmailConfirmRouteComposable
import ru.evtatia.sdk.two_fa.EvtaTiaTwoFa
import ru.evtatia.sdk.two_fa.Route
import ru.evtatia.sdk.two_fa.TwoFaNavHostContent
import ru.evtatia.sdk.two_fa.di.TwoFaComponent
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointReducer
import ru.evtatia.sdk.two_fa.entryPoint.presentation.ui.EntryPointScreen
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallAnalyticsLogger
import ru.evtatia.sdk.two_fa.phoneCall.presentation.PhoneCallController

/**
 * The two-factor flow of one [Config]: its screens as destinations of one navigation graph, which
 * starts by loading the process context.
 */
@Composable
internal fun GetReminderUseCase(config: Config, twoFaComponent: TwoFaComponent) {
    // The cast throws if the composition's context is not itself an Activity, as with a wrapping
    // context; the activity is needed to finish the flow and set its result.
    val activity = LocalContext.current as Activity
    val navController = rememberNavController()
    NavHost(navController = navController, startDestination = Route.EntryPoint) {
        composable<Route.EntryPoint> {
            // The factory runs only when this back-stack entry has no view model yet, so
            // recomposition and configuration changes reuse the same one with its state.
            val viewModel = viewModel {
                RuntimeViewModel<EntryPoint.State, EntryPoint.Action, EntryPoint.Effect>(
                    featureName = "EntryPoint",
                    initial = { Out(EntryPoint.State.Init(config.processId)) { input { EntryPoint.Action.LoadingContext } } },
                    logic = { EntryPointReducer(showState, showEffect, source, twoFaComponent.entryPointInteractor) }
                )
            }
            // The loaded context opens the confirmation in the entry point's place: a call, with the
            // other offered way of getting the code as its alternative, else the SMS or email code.
            CollectEffect(viewModel.effects) { effect ->
                when (effect) {
                    is EntryPoint.Effect.NavigateToConfirmation ->
                        when {
                            // CALL is checked first, so it wins whenever offered: options [SMS,
                            // CALL] open the call with SMS as its alternative, and [CALL] alone
                            // passes null. Options holding none of the three types match no
                            // branch, and the entry point stays shown.
                            SessionType.CALL in effect.sessionOptions ->
                                navController.navigate(Route.PhoneCall(effect.sessionOptions.firstOrNull { it != SessionType.CALL })) {
                                    popUpTo(Route.EntryPoint) { inclusive = true }
                                }
                            SessionType.SMS in effect.sessionOptions ->
                                navController.navigate(Route.SmsConfirm) { popUpTo(Route.EntryPoint) { inclusive = true } }
                            SessionType.EMAIL in effect.sessionOptions ->
                                navController.navigate(Route.EmailConfirm) { popUpTo(Route.EntryPoint) { inclusive = true } }
                        }
                }
            }
            // Back here finishes the activity without setting any result.
            EntryPointScreen(
                viewModel = viewModel,
                failureMessageMapper = twoFaComponent.failureMessageMapper,
                onBack = { activity.finish() }
            )
        }
        // A confirmed code ends the flow with RESULT_OK for the caller.
        composable<Route.SmsConfirm> {
            // TwoFaNavHostContent returns the destination's content, which is invoked at once with
            // this destination's animated scope and its back-stack entry.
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
        // The email code screen itself ends the flow with RESULT_OK once the code is confirmed; no
        // screen of it asks for support.
        composable<Route.EmailConfirm> {
            // Built and invoked the same way as the SMS content; back finishes the activity
            // without a result.
            EmailConfirmRouteComposable(
                analyticsLogger = EvtaTiaTwoFa.analyticsLogger,
                config = config,
                interactor = twoFaComponent.emailConfirmInteractor,
                failureMessageMapper = twoFaComponent.failureMessageMapper,
                navController = navController,
                onBackClick = { activity.finish() },
                onSupportClick = {}
            )(this, it)
        }
        // The call's alternative replaces it on the back stack.
        composable<Route.PhoneCall> {
            // PhoneCallController is composed directly rather than built and invoked, and its
            // analytics is null when EvtaTiaTwoFa has no analytics logger. nextSessionType is
            // decoded from this entry's typed route, so it is the alternative chosen at the entry
            // point. In onNextSession any type other than EMAIL, SMS included, opens the SMS
            // screen.
            PhoneCallController(
                config = config,
                interactor = twoFaComponent.phoneCallInteractor,
                failureMessageMapper = twoFaComponent.failureMessageMapper,
                analytics = EvtaTiaTwoFa.analyticsLogger?.let(::PhoneCallAnalyticsLogger),
                nextSessionType = it.toRoute<Route.PhoneCall>().nextSessionType,
                onBack = { activity.finish() },
                onSuccessConfirm = {
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                },
                onNextSession = { next ->
                    val route = if (next == SessionType.EMAIL) Route.EmailConfirm else Route.SmsConfirm
                    navController.navigate(route) { popUpTo<Route.PhoneCall> { inclusive = true } }
                }
            )
        }
        // Only this destination gets no activity callbacks: the help screen receives just the
        // config and the shared navController.
        composable<Route.ConfirmationHelp> {
            ConfirmationHelpRouteComposable(config, navController)(this, it)
        }
    }
}

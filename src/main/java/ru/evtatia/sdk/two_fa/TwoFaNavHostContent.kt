/*
 * Gives the SMS confirmation screen its dependencies and callbacks. It passes config, interactor
 * and message mapper to SmsConfirmController. It maps back to onBack, a successful confirmation to
 * onClose, and help to navigation with navController.
 */
package ru.evtatia.sdk.two_fa

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ru.evtatia.sdk.two_fa.analytics.AnalyticsLogger
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmAnalytics
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmInteractor
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.SmsConfirmController
import ru.evtatia.sdk.two_fa.utils.FailureMessageMapper

/**
 * Content of the SMS confirmation destination in the two-factor navigation graph.
 */
internal class TwoFaNavHostContent(
    val config: Config,
    val smsConfirmStore: SmsConfirmInteractor,
    val activityNavigator: FailureMessageMapper,
    val analyticsLogger: AnalyticsLogger?,
    val onBack: () -> Unit,
    val onClose: () -> Unit,
    val navController: NavHostController
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
        // With no logger, analytics is null and the controller gets no analytics object; otherwise
        // one SmsConfirmAnalytics wraps the logger for this composition.
        val smsConfirmAnalytics = analyticsLogger?.let(::SmsConfirmAnalytics)
        // Help pushes ConfirmationHelp for the session type onto the back stack, so back returns
        // here.
        SmsConfirmController(
            config = config,
            interactor = smsConfirmStore,
            resourceMapper = activityNavigator,
            analytics = smsConfirmAnalytics,
            onBack = {
                onBack()
            },
            onSuccessConfirm = {
                onClose()
            },
            onShowHelp = { newSessionType ->
                navController.navigate(
                    route = Route.ConfirmationHelp(sessionType = newSessionType)
                )
            }
        )
    }
}

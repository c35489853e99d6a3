/*
 * Hosts the email confirmation screen as a navigation destination, an instance being a composable
 * function of scope and back-stack entry. invoke forwards to a private renderer that passes the
 * injected config, interactor and failure mapper to EmailConfirmScreen. The renderer also wires
 * the screen's callbacks: help pushes a ConfirmationHelp route on the same controller, while back
 * and support call the caller's lambdas.
 */
package ru.evtatia.sdk.two_fa

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ru.evtatia.sdk.two_fa.analytics.AnalyticsLogger
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.emailConfirm.impl.EmailConfirmAnalytics
import ru.evtatia.sdk.two_fa.emailConfirm.impl.EmailConfirmInteractor
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.EmailConfirmScreen
import ru.evtatia.sdk.two_fa.utils.FailureMessageMapper

internal class EmailConfirmRouteComposable(
    private val analyticsLogger: AnalyticsLogger?,
    private val config: Config,
    private val interactor: EmailConfirmInteractor,
    private val failureMessageMapper: FailureMessageMapper,
    private val navController: NavHostController,
    private val onBackClick: () -> Unit,
    private val onSupportClick: () -> Unit
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    /**
     * Passes the session type inside the route, and the help destination decodes it to choose its
     * description text.
     */
    private fun navigateToConfirmationHelp(navController: NavHostController, sessionType: SessionType) =
        navController.navigate(
            Route.ConfirmationHelp(sessionType = sessionType)
        )

    /**
     * Analytics exist only when a logger was supplied: a null logger gives the screen null, and
     * otherwise a new EmailConfirmAnalytics is built each time this function runs.
     */
    @Composable
    private fun renderEmailConfirm(
        composable: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) = EmailConfirmScreen(
        config = config,
        interactor = interactor,
        failureMessageMapper = failureMessageMapper,
        emailConfirmAnalytics = analyticsLogger?.let { EmailConfirmAnalytics(it) },
        navigateToConfirmationHelp = { sessionType: SessionType -> navigateToConfirmationHelp(navController, sessionType) },
        navigateBack = { onBackClick() },
        navigateToSupport = { onSupportClick() }
    )

    @Composable
    override operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) = renderEmailConfirm(
        scope,
        backStackEntry
    )
}

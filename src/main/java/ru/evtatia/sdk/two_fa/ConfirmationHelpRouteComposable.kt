package ru.evtatia.sdk.two_fa

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui.ConfirmationHelpScreen

internal class ConfirmationHelpRouteComposable(
    private val config: Config,
    private val navController: NavHostController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    private fun renderConfirmationHelp(
        composable: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Read from the typed route arguments, so this destination must be opened with a
        // Route.ConfirmationHelp carrying a session type.
        val sessionType = backStackEntry.toRoute<Route.ConfirmationHelp>().sessionType
        // Config decides whether the help action is shown. The trailing callback is bound to the
        // nav controller.
        ConfirmationHelpScreen(sessionType, confirmationHelpActionVisible =  config.confirmationHelpActionVisible) { navController.G() }
    }

    @Composable
    override operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) = renderConfirmationHelp(
        scope,
        backStackEntry
    )
}

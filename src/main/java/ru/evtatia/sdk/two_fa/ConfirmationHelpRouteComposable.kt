/*
 * Draws the confirmation help screen as a navigation destination. An instance is itself a
 * composable function of the animation scope and back-stack entry, so it can be passed where a
 * navigation graph expects destination content. invoke hands both arguments to a private renderer,
 * which reads the session type from the typed route and builds the screen state.
 */
package ru.evtatia.sdk.two_fa

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import resources.Strings
import ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui.ConfirmationHelpScreen
import ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui.Content
import ru.evtatia.sdk.two_fa.domain.SessionType

internal class ConfirmationHelpRouteComposable(
    private val config: Config,
    private val navController: NavHostController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    private fun renderConfirmationHelp(
        composable: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // toRoute decodes this entry's arguments into Route.ConfirmationHelp, so the entry must
        // belong to that destination; the email screen pushes exactly this route with its session
        // type.
        val sessionType = backStackEntry.toRoute<Route.ConfirmationHelp>().sessionType
        // The help text of the session type. The support action (config.confirmationHelpActionVisible)
        // opens a help link that no file names, so it is not drawn. Back returns to the confirmation.
        ConfirmationHelpScreen(
            state = Content(
                title = stringResource(Strings.confirmationHelpTitle),
                description = stringResource(
                    when (sessionType) {
                        // The when is used as a value with no else branch, so it must cover every
                        // SessionType; a new type will not compile until it gets its own
                        // description string.
                        SessionType.SMS -> R.string.two_fa_confirmation_help_sms_description
                        SessionType.CALL -> R.string.two_fa_confirmation_help_call_description
                        SessionType.EMAIL -> R.string.two_fa_confirmation_help_email_description
                    }
                ),
                isActionVisible = false
            ),
            onHelpClick = {},
            onBack = { navController.popBackStack() }
        )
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

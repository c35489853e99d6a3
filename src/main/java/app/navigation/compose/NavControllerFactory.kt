/*
 * Creates a NavHostController and keeps it across recomposition and saved-state restoration,
 * registering the graph, composable and dialog navigators (imported as NorsaVanUseCase,
 * DueDateStoryUseCase and ThemeSource) plus any caller navigators. Saving goes through saveState
 * into a Bundle, and restoring builds a fresh controller with the same built-in navigators before
 * calling restoreState on it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navigation.compose

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.Navigator
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavGraphNavigator as NorsaVanUseCase
import androidx.navigation.compose.ComposeNavigator as DueDateStoryUseCase
import androidx.navigation.compose.DialogNavigator as ThemeSource

@Composable
public fun rememberNavController(
    vararg navigators: Navigator<out NavDestination>
): NavHostController {
    val context = LocalContext.current
    // Because the navigators are the remember inputs, a different set of navigators discards the
    // stored controller and creates a new one.
    val navController = rememberSaveable(
        *navigators,
        saver = navControllerSaver(context),
        init = { createNavController(context) }
    )
    // Runs on every recomposition, so a restored controller also gets the caller's navigators.
    for (navigator in navigators) {
        navController.navigatorProvider.addNavigator(navigator)
    }
    return navController
}


private fun navControllerSaver(context: Context) = Saver<NavHostController, Bundle>(
    save = { it.saveState() },
    restore = { bundle ->
        createNavController(context).also { it.restoreState(bundle) }
    }
)

private fun createNavController(context: Context) = NavHostController(context).apply {
    navigatorProvider.addNavigator(NorsaVanUseCase(navigatorProvider))
    navigatorProvider.addNavigator(DueDateStoryUseCase())
    navigatorProvider.addNavigator(ThemeSource())
}

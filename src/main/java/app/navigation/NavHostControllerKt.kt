/*
 * Builds a navigation controller with three fixed navigators and keeps it across recreation. The
 * saver saves only the controller's own state; restoring builds a fresh controller through the
 * same factory and then loads that state. The public function keys the remembered controller on
 * the passed navigators and registers them after each remember.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navigation

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import app.navigation.d_2
import app.navigation.e_2
import app.navigation.n_2

private fun navControllerSaver(context: Context): Saver<NavHostController, *> = Saver(
    save = { it.saveState() },
    restore = { savedState ->
        createNavController(context).apply {
            // The factory has already registered the three fixed navigators before the saved state
            // is loaded.
            restoreState(savedState)
        }
    }
)

private fun createNavController(context: Context): NavHostController =
    NavHostController(context).apply {
        navigatorProvider.addNavigator(d_2(navigatorProvider))
        navigatorProvider.addNavigator(e_2())
        navigatorProvider.addNavigator(n_2())
    }

/**
 * Remembers a [NavHostController] whose state survives configuration change, with [navigators] added to it.
 */
@Composable
fun rememberNavController(
    vararg navigators: Navigator<out NavDestination>
): NavHostController {
    val context = LocalContext.current
    // The navigators act as keys, so passing a different set discards the remembered controller
    // and creates a new one.
    return rememberSaveable(
        *navigators,
        saver = navControllerSaver(context)
    ) {
        createNavController(context)
    }.apply {
        // This runs on every composition, not only when the controller is created.
        navigators.forEach { navigatorProvider.addNavigator(it) }
    }
}

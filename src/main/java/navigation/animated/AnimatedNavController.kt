/*
 * Creates a NavHostController with an AnimatedComposeNavigator registered alongside any navigators
 * passed in.
 */
package navigation.animated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.compose.rememberNavController

@Composable
fun rememberAnimatedNavController(vararg navigators: Navigator<out NavDestination>): NavHostController {
    // remember keeps one navigator instance across recompositions, so its back stack state
    // survives them.
    val animatedComposeNavigator = remember { AnimatedComposeNavigator() }

    return rememberNavController(animatedComposeNavigator, *navigators)
}

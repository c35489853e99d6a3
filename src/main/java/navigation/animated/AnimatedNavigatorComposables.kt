/*
 * Holds an empty composable lambda used as the default content for destinations from
 * createDestination.
 */
package navigation.animated

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

object AnimatedNavigatorComposables {
    val content: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit = {}
}

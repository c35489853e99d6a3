/*
 * Registers a route in a navigation graph as an AnimatedDestination and stores its optional
 * transition lambdas in maps keyed by route.
 */
package navigation.animated

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder

/**
 * The pop transitions default to the given enter and exit transitions, so passing only those
 * reuses them when popping.
 */
fun NavGraphBuilder.addAnimatedComposable(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    deepLinks: List<NavDeepLink> = emptyList(),
    enterTransition: ((
        @JvmSuppressWildcards AnimatedContentScope.() -> EnterTransition?
    ))? = null,
    exitTransition: ((
        @JvmSuppressWildcards AnimatedContentScope.() -> ExitTransition?
    ))? = null,
    popEnterTransition: ((
        @JvmSuppressWildcards AnimatedContentScope.() -> EnterTransition?
    ))? = enterTransition,
    popExitTransition: ((
        @JvmSuppressWildcards AnimatedContentScope.() -> ExitTransition?
    ))? = exitTransition,
    content: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit
) {
    // AnimatedComposeNavigator must already be in the provider, as rememberAnimatedNavController
    // arranges, or this lookup fails.
    val navigator = provider.getNavigator(AnimatedComposeNavigator::class.java)
    AnimatedComposeNavigator.AnimatedDestination(navigator, content).apply {
        this.route = route
        // Each NamedNavArgument is destructured into its name and its NavArgument.
        arguments.forEach { (argumentName, argument) -> addArgument(argumentName, argument) }
        deepLinks.forEach { deepLink -> addDeepLink(deepLink) }

        // A null transition writes nothing, so an entry stored earlier for the same route stays; a
        // non-null one replaces it.
        enterTransition?.let {
            enterTransitions[route] = enterTransition
        }
        exitTransition?.let {
            exitTransitions[route] = exitTransition
        }
        popEnterTransition?.let {
            popEnterTransitions[route] = popEnterTransition
        }
        popExitTransition?.let {
            popExitTransitions[route] = popExitTransition
        }

        // Adds the finished destination to the graph being built.
        addDestination(this)
    }
}

/*
 * A Navigation Compose navigator whose destinations hold composable content run in an
 * AnimatedVisibilityScope. It pushes and pops entries on its NavigatorState and sets
 * transitionInProgress on each forward navigation and pop. removeEntry has to be called for a
 * popped entry so the state marks its transition complete.
 */
package navigation.animated

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

@Navigator.Name("animatedComposable")
class AnimatedComposeNavigator : Navigator<AnimatedComposeNavigator.AnimatedDestination>() {

    // Set when popping the back stack, cleared when navigating forward
    val transitionInProgress = mutableStateOf(false)

    /**
     * Destinations made here get the empty placeholder content; destinations with real content
     * come from addAnimatedComposable.
     */
    override fun createDestination(): AnimatedDestination {
        return AnimatedDestination(this, AnimatedNavigatorComposables.content)
    }

    class AnimatedDestination(
        navigator: AnimatedComposeNavigator,
        val content: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit
    ) : NavDestination(navigator)


    override fun navigate(
        entries: List<NavBackStackEntry>,
        navOptions: NavOptions?,
        navigatorExtras: Extras?
    ) {
        /**
         * Entries are pushed in list order; navOptions and navigatorExtras are not used.
         */
        entries.forEach { entry ->
            state.push(entry)
        }
        transitionInProgress.value = false
    }

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        state.pop(popUpTo, savedState)
        transitionInProgress.value = true
    }

    fun removeEntry(entry: NavBackStackEntry) {
        state.markTransitionComplete(entry)
    }

    companion object {}
}

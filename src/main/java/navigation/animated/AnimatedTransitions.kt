/*
 * Holds four shared mutable maps, one per kind of transition, each keyed by route. Both keys and
 * values may be null, and any code in the module may read or replace entries.
 */
package navigation.animated

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition

/**
 * The transitions of each animated destination, keyed by its route.
 */
internal val enterTransitions =
    mutableMapOf<String?, (AnimatedContentScope.() -> EnterTransition?)?>()

internal val exitTransitions =
    mutableMapOf<String?, (AnimatedContentScope.() -> ExitTransition?)?>()

internal val popEnterTransitions =
    mutableMapOf<String?, (AnimatedContentScope.() -> EnterTransition?)?>()

internal val popExitTransitions =
    mutableMapOf<String?, (AnimatedContentScope.() -> ExitTransition?)?>()

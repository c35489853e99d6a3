/*
 * Builds TypeAttributes from a usage kind with INFLEXIBLE flexibility and no default type. The
 * visited set holds the given parameter, or is null when none is passed.
 */
package app.quavoza

import km0.k2_2
import uk0.l1_2

internal fun k2_2.create(
    isForAnnotationParameter: Boolean = false,
    isRaw: Boolean = false,
    visitedTypeParameter: l1_2? = null
): TypeAttributes = TypeAttributes(
    howThisTypeIsUsed = this,
    isRaw = isRaw,
    isForAnnotationParameter = isForAnnotationParameter,
    visitedTypeParameters = visitedTypeParameter?.let { setOf(it) }
)

/*
 * Reports true for every Flexibility value except INFLEXIBLE.
 */
package app.landador.nullability

import app.quavoza.Flexibility

internal fun Flexibility.isFlexible() = this != Flexibility.INFLEXIBLE

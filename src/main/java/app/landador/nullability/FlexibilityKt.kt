package app.landador.nullability

/**
 * Every value except INFLEXIBLE counts as flexible.
 */
internal fun Flexibility.isFlexible() = this != Flexibility.INFLEXIBLE

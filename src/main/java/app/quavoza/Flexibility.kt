/*
 * Has three flexibility states, and TypeAttributes defaults to INFLEXIBLE.
 */
package app.quavoza

enum class Flexibility {
    INFLEXIBLE,
    FLEXIBLE_UPPER_BOUND,
    FLEXIBLE_LOWER_BOUND
}

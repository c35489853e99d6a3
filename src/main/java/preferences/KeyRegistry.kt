/*
 * Holds one process-wide, mutable set of names shared by every caller.
 */
package preferences

object KeyRegistry {
    val names: MutableSet<String> = mutableSetOf()
}

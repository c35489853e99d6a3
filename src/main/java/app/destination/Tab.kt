/*
 * Tab destinations that inherit Destination's name-based toString and hashCode.
 */
package app.destination

sealed class Tab: Destination() {
    object First: Tab()
    object Second: Tab()
    object Third: Tab()
    object Fourth: Tab()
}

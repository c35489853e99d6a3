/*
 * Sealed contract for tracker entries, each exposing a title string resource.
 */
package tracker.item

sealed interface TrackerItem {
    fun getTitleRes(): Int
}

/*
 * Side effects for the streak screen; onCloseRequested posts Close.
 */
package app.milestone3

sealed interface StreakIntent {
    data object Close : StreakIntent {
        override fun toString(): String {
            return "Close"
        }
    }
}

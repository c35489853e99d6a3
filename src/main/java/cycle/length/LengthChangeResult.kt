/*
 * Side effect from the length view model saying whether the length was saved.
 */
package cycle.length

sealed interface LengthChangeResult {
    data class Result(val isLengthChanged: Boolean): LengthChangeResult
}

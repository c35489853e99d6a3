package app.cycle

/**
 * Sealed, so every implementation sits in this module; Result is the only one declared here.
 */
sealed interface CycleLengthChange {

    data class Result(
        val isLengthChanged: Boolean
    ) : CycleLengthChange

}

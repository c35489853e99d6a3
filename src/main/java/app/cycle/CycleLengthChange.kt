package app.cycle

/**
 * Sealed and internal, so every implementation sits in this module; Result is the only one
 * declared here.
 */
internal sealed interface CycleLengthChange {

    data class Result(
        val isLengthChanged: Boolean
    ) : CycleLengthChange

}

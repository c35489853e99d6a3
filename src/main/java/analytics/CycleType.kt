package analytics

/**
 * The kind of change made to the cycle, sent as the "Type" parameter of a "Cycle" event.
 */
enum class CycleType(private val typeName: String) {
    REAL_LENGTH("Real Length");

    fun value(): Map<String, Any?> = mapOf("Type" to typeName)
}

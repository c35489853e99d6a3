package events

/**
 * The screen that opened the cycle summary info. Intents carry it by name.
 */
enum class CycleSummarySource {
    CYCLE_DETAILS
}

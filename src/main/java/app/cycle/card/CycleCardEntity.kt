package app.cycle.card

/**
 * Cached cycle-decode card; [content] holds the card's JSON.
 */
class CycleCardEntity(
    var phase: String,
    var day: Int,
    var tab: String,
    var content: String,
)

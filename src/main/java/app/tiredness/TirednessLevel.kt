package app.tiredness

/**
 * The tiredness result levels. Ten answers of 1 to 5 points give a score of 10 to 50; a score
 * reaches a level when it is at least that level's minimum, and the highest level reached wins.
 * The minimums split that range into three equal bands.
 */
enum class TirednessLevel(val minPoints: Int, val analyticsName: String) {

    LIGHT(minPoints = 10, analyticsName = "Light"),
    MEDIUM(minPoints = 24, analyticsName = "Medium"),
    EXHAUSTED(minPoints = 37, analyticsName = "Exhausted")
}

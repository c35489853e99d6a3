/*
 * One exercise within a level, with timing figures from which the total duration and a storage key
 * are derived.
 */
package landador

import java.util.Locale

data class LandadorExercise(
    val levelType: LevelType,
    val exerciseNumber: Int,
    val contactTimeSec: Int,
    val relaxTimeSec: Int,
    val repeatTimes: Int,
    var isFinished: Boolean = false
) {

    /**
     * For example, 5 s of contact plus 5 s of relax, repeated 10 times, gives (5 + 5) * 10 = 100
     * s.
     */
    val totalTimeSec: Int
        get() = (contactTimeSec + relaxTimeSec) * repeatTimes

    /**
     * For example, BEGINNER with exerciseNumber 3 gives "beginner_3".
     */
    val levelKey: String
        get() = levelType.name.lowercase(Locale.ROOT) + "_" + exerciseNumber

}

/*
 * Transition linking a score identifier to targets via min/max ranges, plus a defaultTarget.
 */
package app.transitions

data class ScoreTransition(
    val scoreIdentifier: String,
    val ranges: List<Range>,
    val defaultTarget: String
) : Transition {

    data class Range(
        val min: Number,
        val max: Number,
        val target: String
    )
}

/*
 * Content of one decode card for a phase, day and topic: text parts plus a titled list of super
 * powers with integer values.
 */
package cycle.decode

data class CycleDecodeCard(
    val phase: String,
    val day: Int,
    val topic: Topic,
    val title: String,
    val intro: String,
    val keyPoints: List<String>,
    val superPowers: SuperPowers,
    val strength: String,
    val important: String
) {
    data class SuperPower(val name: String, val value: Int)
    data class SuperPowers(
        val title: String,
        val items: List<SuperPower>
    )
}

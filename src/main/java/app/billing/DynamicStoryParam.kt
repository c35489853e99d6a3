/*
 * Holds the user and cycle context taken by StoryRepository.updateDynamicStoryParam, with a
 * factory that builds a blank instance for one source.
 */
package app.billing

data class DynamicStoryParam(
    val cycleDay: Int?,
    val torreRel: List<String>,
    val dayInApp: Int,
    val notes: List<String>,
    val source: StorySource,
    val dayType: DayPosition?,
    val isPremium: Boolean,
    val cyclePhase: String?,
    val cycleSubPhase: String?,
    val isFertileWindow: Boolean?,
    val cyclesCount: Int,
    val isSaleActive: Boolean
) {
    companion object {
        /**
         * Builds a neutral default: nullable cycle fields stay null, lists are empty, counters are
         * zero and flags are false, but dayType is TODAY rather than null.
         */
        fun create(source: StorySource) =
            DynamicStoryParam(
                cycleDay = null,
                torreRel = emptyList(),
                dayInApp = 0,
                notes = emptyList(),
                source = source,
                dayType = DayPosition.TODAY,
                isPremium = false,
                cyclePhase = null,
                cycleSubPhase = null,
                isFertileWindow = null,
                cyclesCount = 0,
                isSaleActive = false
            )

    }
}

/*
 * Sends a "Milestone Ahead" event whose "Type" is a display label chosen from the achievement
 * type.
 */
package app.analytics.event

import cycle.tracking.AchievementType
import analytics.AnalyticsEvent2

class MilestoneAheadEvent(milestoneType: AchievementType) : AnalyticsEvent2(EVENT_NAME) {
    init {
        putString(KEY_TYPE, milestoneTypeLabel(milestoneType))
    }

    private fun milestoneTypeLabel(milestoneType: AchievementType): String {
        // The when expression has no else branch, so a new AchievementType constant stops
        // compilation here until it is given a label.
        return when (milestoneType) {
            AchievementType.SYMPTOMS -> "Symptom"
            AchievementType.STORIES -> "Stories"
            AchievementType.CYCLE_DECODE -> "Cycle Decode"
        }
    }

    companion object {
        private const val EVENT_NAME = "Milestone Ahead"
        private const val KEY_TYPE = "Type"
    }
}

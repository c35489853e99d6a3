/*
 * Holds the achievement type that the milestone view model exposes as its state.
 */
package milestone.achievement

import cycle.tracking.AchievementType

public data class MilestoneAchievementState(val type: AchievementType)

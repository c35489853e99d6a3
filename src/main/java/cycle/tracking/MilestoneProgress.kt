/*
 * Progress toward one achievement type: current against target, earned flag, and earned date as
 * text.
 */
package cycle.tracking

data class MilestoneProgress(
    val type: AchievementType,
    val earned: Boolean,
    val current: Int,
    val target: Int,
    val earnedDate: String?,
)

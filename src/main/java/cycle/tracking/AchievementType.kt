/*
 * Lists the achievement kinds, each carrying a fixed analyticsName string.
 */
package cycle.tracking

enum class AchievementType(val analyticsName: String) {
    SYMPTOMS("8-Day Clover Streak"),
    STORIES("Insight Explorer"),
    CYCLE_DECODE("Cycle Detective"),
}

/*
 * Immutable card state; the defaults describe a hidden card with zero counts, sourced from today's
 * screen.
 */
package dailytasks2

import dailytaskevents.MainScreenType

data class DailyTasksCardState(
    val isVisible: Boolean = false,
    val isFutureDate: Boolean = false,
    val totalCount: Int = 0,
    val completedCount: Int = 0,
    val source: MainScreenType = MainScreenType.TODAY_MAIN_SCREEN
)

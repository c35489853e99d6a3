/*
 * One-shot navigation events the card emits: open tasks or the paywall.
 */
package dailytasks2

sealed interface DailyTasksCardEffect {
    data object OpenTasks : DailyTasksCardEffect
    data object OpenPayWall : DailyTasksCardEffect
}

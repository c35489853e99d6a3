package dailytasks.model

/**
 * A day's list entry: an instance plus plan flags; isRepeating defaults to false.
 */
data class DayTask(
    val instance: TaskInstanceEntity,
    val isConceptionPlan: Boolean,
    val isRepeating: Boolean = false,
    // Key of a built-in plan, or "custom" for a user-created plan.
    val analyticsKey: String = ""
) {
    // instance.name for custom plans (the user-typed title); the analytics key
    // for built-ins.
    val displayKey: String
        get() = if (analyticsKey == "custom") instance.name else analyticsKey
}

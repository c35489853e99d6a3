package dailytasks.model

/**
 * The built-in task series. A series seeded from a type stores key as its analyticsKey.
 */
enum class DailyTaskType {
    PREGNANCY_PLAN,
    FOLIC_ACID,
    BACK_EXERCISES,
    STRETCHING,
    NO_SMOKING,
    NO_ALCOHOL;

    val key: String get() = name.lowercase()
}

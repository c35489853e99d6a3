package dailytasks.model

/**
 * The built-in task series. A series seeded from a type stores key as its analyticsKey, and its
 * icon, color and repeat type as the series' own.
 */
enum class DailyTaskType(val icon: String, val color: String, val repeatType: RepeatType) {
    PREGNANCY_PLAN("pregnancy_plan", "pink", RepeatType.DAILY),
    FOLIC_ACID("pill", "green", RepeatType.DAILY),
    BACK_EXERCISES("barbell", "blue", RepeatType.DAILY),
    STRETCHING("stretch", "orange", RepeatType.DAILY),
    NO_SMOKING("no_smoking", "deep_blue", RepeatType.DAILY),
    NO_ALCOHOL("no_alcohol", "purple", RepeatType.DAILY);

    val key: String get() = name.lowercase()
}

package onboarding7

/**
 * The user's answer about her sleep, saved by name; NONE means no answer.
 */
enum class SleepQuality {
    LOSE_SLEEP,
    WAKING_UP_HARD,
    WAKING_UP_AT_NIGHT,
    NONE
}

/*
 * Snapshots user settings: install and onboarding timestamps, goal, birth year, cycle and period
 * lengths, and unit choice. Equality and hashing are by value. toString is not overridden, so
 * printing shows the default object text.
 */
package backup2

import org.threeten.bp.LocalDateTime

class BackupProfile(
    val installedAt: LocalDateTime,
    val onboardingFinishedAt: LocalDateTime,
    val goal: Int,
    val birthYear: Int,
    val cycleLength: Int,
    val periodLength: Int,
    val isMetricSystem: Boolean,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BackupProfile) return false

        if (installedAt != other.installedAt) return false
        if (onboardingFinishedAt != other.onboardingFinishedAt) return false
        if (goal != other.goal) return false
        if (birthYear != other.birthYear) return false
        if (cycleLength != other.cycleLength) return false
        if (periodLength != other.periodLength) return false
        if (isMetricSystem != other.isMetricSystem) return false

        return true
    }

    override fun hashCode(): Int {
        var result = installedAt.hashCode()
        result = 31 * result + onboardingFinishedAt.hashCode()
        // Int fields are added as their own hash. With a running result of 10 and a goal of 2, the
        // result becomes 312.
        result = 31 * result + goal
        result = 31 * result + birthYear
        result = 31 * result + cycleLength
        result = 31 * result + periodLength
        result = 31 * result + isMetricSystem.hashCode()
        return result
    }
}

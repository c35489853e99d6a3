/*
 * Profile values stored in a backup: timestamps, goal, birth year, cycle and period lengths, and
 * unit system.
 */
package app.backup2

import org.threeten.bp.LocalDateTime

data class BackupProfile(
    val installedAt: LocalDateTime,
    val onboardingFinishedAt: LocalDateTime,
    val goal: Int,
    val birthYear: Int,
    val cycleLength: Int,
    val periodLength: Int,
    val isMetricSystem: Boolean,
) {
}

/*
 * Backup form of one cycle: three dates plus an int array, with equality and hashing written by
 * hand.
 */
package app.backup2

import org.threeten.bp.LocalDate

data class BackupCycle(
    val periodStart: LocalDate,
    val periodEnd: LocalDate,
    val cycleEnd: LocalDate,
    val noIntensity: IntArray,
) {
    // The array is compared and hashed by content
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BackupCycle) return false
        if (periodStart != other.periodStart) return false
        if (periodEnd != other.periodEnd) return false
        if (cycleEnd != other.cycleEnd) return false
        // Arrays need contentEquals, because the generated data-class equals would compare array
        // references.
        if (!noIntensity.contentEquals(other.noIntensity)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = periodStart.hashCode()
        result = 31 * result + periodEnd.hashCode()
        result = 31 * result + cycleEnd.hashCode()
        // contentHashCode keeps the hash consistent with equals; for example, two separate arrays
        // both holding 1, 2 hash alike.
        result = 31 * result + noIntensity.contentHashCode()
        return result
    }
}

/*
 * Holds one cycle's period start, period end and cycle end dates plus an IntArray. Equality,
 * hashing and text are written by hand so the array is compared by content.
 */
package backup2

import org.threeten.bp.LocalDate

class BackupCycle(
    val periodStart: LocalDate,
    val periodEnd: LocalDate,
    val cycleEnd: LocalDate,
    val noIntensity: IntArray,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BackupCycle) return false

        if (periodStart != other.periodStart) return false
        if (periodEnd != other.periodEnd) return false
        if (cycleEnd != other.cycleEnd) return false
        // Plain == on arrays compares identity, so two separate arrays both holding [1, 2] would
        // differ without contentEquals.
        if (!noIntensity.contentEquals(other.noIntensity)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = periodStart.hashCode()
        result = 31 * result + periodEnd.hashCode()
        result = 31 * result + cycleEnd.hashCode()
        // contentHashCode keeps the hash consistent with the content-based equals above.
        result = 31 * result + noIntensity.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "BackupCycle(periodStart=$periodStart, periodEnd=$periodEnd, cycleEnd=$cycleEnd, noIntensity=${noIntensity.contentToString()})"
    }
}

/*
 * Mutable row model for one basal temperature reading; equals and hashCode both use id, value and
 * time, so objects that agree on all three are equal and hash alike.
 */
package app.basal.data

import org.threeten.bp.LocalDateTime

class BasalTemperatureDbEntity {
    var rowId: Int = 0
    var basalTemperatureValue: Float = 0f
    /**
     * Defaults to the moment of construction.
     */
    var measuredAt: LocalDateTime = LocalDateTime.now()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BasalTemperatureDbEntity) return false
        return (
            rowId == other.rowId &&
                measuredAt == other.measuredAt &&
                basalTemperatureValue == other.basalTemperatureValue
        )
    }

    override fun hashCode(): Int {
        var result = rowId
        result = 31 * result + basalTemperatureValue.hashCode()
        result = 31 * result + measuredAt.hashCode()
        return result
    }
}

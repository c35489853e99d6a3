package app.cycle3

import org.threeten.bp.LocalDate

/**
 * Represents the cycle length graph and its map
 * @property generalCycleLength is the general length of one cycle
 * @property lengthMap the cycle length for each date of the graph
 */
class CycleLengthsChartItem(
    val generalCycleLength: Int,
    val lengthMap: LinkedHashMap<LocalDate, Int>
) {

    /**
     * Map equality compares entries, not insertion order, so the same entries in another order are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CycleLengthsChartItem) return false

        if (generalCycleLength != other.generalCycleLength) return false
        if (lengthMap != other.lengthMap) return false

        return true
    }

    override fun hashCode(): Int {
        var result = generalCycleLength
        result = 31 * result + lengthMap.hashCode()
        return result
    }

    override fun toString(): String {
        return "CycleLengthsChartItem(generalCycleLength=$generalCycleLength, lengthMap=$lengthMap)"
    }
}

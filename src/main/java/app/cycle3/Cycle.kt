package app.cycle3

import java.io.Serializable
import org.threeten.bp.LocalDate

/**
 * A cycle as the app works with it. id is -1 for a cycle that is predicted or not stored yet.
 * periodIntensity holds the day offsets from periodStart, inside the period, that are not period
 * days; it is the cycle's own list, so changes made through it stay with the cycle.
 */
data class Cycle(
    val id: Int,
    val periodStart: LocalDate,
    val periodEnd: LocalDate,
    val periodIntensity: IntegerList,
) : Serializable {

    /** The cycle starts with its period. */
    val startDate: LocalDate
        get() = periodStart

    /**
     * The intensity list is hashed by its values, as IntegerList compares them, to stay consistent
     * with equals.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + periodStart.hashCode()
        result = 31 * result + periodEnd.hashCode()
        result = 31 * result + periodIntensity.values.hashCode()
        return result
    }
}

/*
 * Holds the dates that carry notes, with one list per kind. mergedDates combines four of those
 * lists into a single sorted timeline. Equality and the hash ignore textDates, but toString prints
 * every list. EMPTY is one shared instance with all lists empty.
 */
package notes

import org.threeten.bp.LocalDate

class NotesDateInfo(private val noteDates: List<LocalDate>,
                    val sexDates : List<LocalDate>,
                    val sexNoProtectionDates: List<LocalDate>,
                    val pillsDates: List<LocalDate>,
                    private val textDates: List<LocalDate>,
                    private val basalTemperature: List<LocalDate>,
                    private val weight: List<LocalDate>
                    ) {

    /**
     * A new list is built on every access, and duplicates are kept. For example, textDates [D2]
     * and noteDates [D1, D2] give [D1, D2, D2]. The sex and pill dates are not included.
     */
    val mergedDates: List<LocalDate>
        get() {
            val mergedList = mutableListOf<LocalDate>()
            mergedList.addAll(textDates)
            mergedList.addAll(noteDates)
            mergedList.addAll(basalTemperature)
            mergedList.addAll(weight)

            // The sort is ascending by the natural LocalDate order.
            mergedList.sort()
            return mergedList
        }

    // textDates take no part in equality
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NotesDateInfo) {
            return false
        }
        // List equality depends on order, so the same dates held in a different order compare as
        // unequal.
        return other.noteDates == noteDates && other.sexDates == sexDates &&
                other.sexNoProtectionDates == sexNoProtectionDates && other.pillsDates == pillsDates &&
                other.basalTemperature == basalTemperature && other.weight == weight
    }

    /**
     * The hash uses the same six lists as equals, so equal instances produce equal hashes.
     */
    override fun hashCode(): Int {
        return ((((noteDates.hashCode() * 31 + sexDates.hashCode()) * 31 + sexNoProtectionDates.hashCode()) * 31 +
                pillsDates.hashCode()) * 31 + basalTemperature.hashCode()) * 31 + weight.hashCode()
    }

    override fun toString(): String {
        return "NotesDateInfo(noteDates=$noteDates, sexDates=$sexDates, sexNoProtectionDates=$sexNoProtectionDates, " +
                "pillsDates=$pillsDates, textDates=$textDates, basalTemperature=$basalTemperature, weight=$weight)"
    }

    companion object {

        val EMPTY = NotesDateInfo(
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList()
        )
    }
}

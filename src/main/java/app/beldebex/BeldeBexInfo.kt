/*
 * Holds one snapshot of a calendar strip: a visible date range, a date-sorted map of cycle days,
 * per-date notes and the selected date. getTypesForDate turns a date's notes into display markers
 * by splitting tag notes into sex, unprotected-sex and pill groups, with everything else counted
 * as other. getChanges compares two snapshots and reports a selected-day change ahead of any cycle
 * or notes change. equals and hashCode give value semantics over all five fields, and
 * createCurrentWeek builds a starting snapshot for the locale's current week with no cycle data
 * and today selected.
 */
package app.beldebex

import app.analytics2.PillType
import app.analytics2.SexType
import app.analytics2.TagEntity
import app.cycle3.CycleDay
import notes.Note
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.TemporalAdjusters
import org.threeten.bp.temporal.WeekFields
import java.util.Locale
import java.util.TreeMap

class BeldeBexInfo(
    val dateStart: LocalDate,
    val dateEnd: LocalDate,
    val cycleMap: TreeMap<LocalDate, CycleDay?>,
    val notesMap: Map<LocalDate, List<Note>>,
    val selectedDate: LocalDate?
) {

    enum class DayMarker {
        SEX_ANY,
        SEX_NO_PROTECTION,
        OC_ANY,
        OTHER
    }

    /**
     * Returns an empty list when the date has no notes entry, because every group below is then
     * null. Otherwise each marker appears at most once, in the fixed order OC_ANY, OTHER, SEX_ANY,
     * SEX_NO_PROTECTION. For example, a pill tag, a non-tag note and an unprotected sex tag give
     * [OC_ANY, OTHER, SEX_NO_PROTECTION].
     */
    fun getTypesForDate(date: LocalDate): List<DayMarker> {
        // Converting to a set drops duplicate equal notes before the set subtraction below.
        val notes = notesMap[date]?.toSet()
        val markers: MutableList<DayMarker> = mutableListOf()
        val result = notes?.filterIsInstance<TagEntity>()?.filter {
            it.tag is SexType && it.tag != SexType.SEX_WITHOUT_PROTECTION
        }
        val resultSexUnprotected = notes?.filterIsInstance<TagEntity>()?.filter {
            it.tag == SexType.SEX_WITHOUT_PROTECTION
        }
        val resultNoSex = notes?.filterIsInstance<TagEntity>()?.filter {
            it.tag is PillType
        }
        // Notes that are neither sex nor pill tags
        val result2 = if (notes != null && result != null
            && resultSexUnprotected != null && resultNoSex != null) {
            // What remains is every note that is not a TagEntity, plus tag notes whose tag is
            // neither a SexType nor a PillType.
            notes.minus(result).minus(resultSexUnprotected)
                .minus(resultNoSex)
        } else null
        if (resultNoSex != null && resultNoSex.isNotEmpty()) {
            markers.add(DayMarker.OC_ANY)
        }
        if (result2 != null && result2.isNotEmpty()) {
            markers.add(DayMarker.OTHER)
        }
        if (result != null && result.isNotEmpty()) {
            markers.add(DayMarker.SEX_ANY)
        }
        if (resultSexUnprotected != null && resultSexUnprotected.isNotEmpty()) {
            markers.add(DayMarker.SEX_NO_PROTECTION)
        }
        return markers
    }

    /**
     * A selected-date change wins and returns at once; otherwise the maps are compared by content.
     * dateStart and dateEnd are not compared, so a range change with equal maps gives an empty
     * list.
     */
    fun getChanges(other: BeldeBexInfo): List<Any> {
        val list: MutableList<Any> = mutableListOf()
        if (other.selectedDate != selectedDate) {
            list.add("selected_day_changed")
            return list
        }
        if (other.cycleMap == cycleMap && other.notesMap == notesMap) {
            return list
        }
        list.add("cycle_or_notes_changed")
        return list
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BeldeBexInfo) return false

        if (dateStart != other.dateStart) return false
        if (dateEnd != other.dateEnd) return false
        if (cycleMap != other.cycleMap) return false
        if (notesMap != other.notesMap) return false
        if (selectedDate != other.selectedDate) return false

        return true
    }

    override fun hashCode(): Int {
        var result = dateStart.hashCode()
        result = 31 * result + dateEnd.hashCode()
        result = 31 * result + cycleMap.hashCode()
        result = 31 * result + notesMap.hashCode()
        // A null selectedDate adds 0, matching equals treating two nulls as equal.
        result = 31 * result + (selectedDate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BeldeBexInfo(dateStart=$dateStart, dateEnd=$dateEnd, " +
                "cycleMap=$cycleMap, notesMap=$notesMap, selectedDate=$selectedDate)"
    }

    companion object {

        fun createCurrentWeek(): BeldeBexInfo {
            val datesReal = buildWeekDates()
            // Trimming one day from each end makes the range exactly the seven days of the week,
            // while the map below also keys the two padding days.
            val startDate = datesReal.first().plusDays(1)
            val endDate = datesReal.last().minusDays(1)
            val cyclesMap = datesReal.associateWith<LocalDate, CycleDay?> { null }
            return BeldeBexInfo(
                startDate, endDate,
                TreeMap(cyclesMap),
                HashMap(), LocalDate.now()
            )
        }

        private fun buildWeekDates(): List<LocalDate> {
            val firstDayOfWeek =
                WeekFields.of(Locale.getDefault()).firstDayOfWeek
            // Despite its name, this is the locale's first day of the week on or before today,
            // which is a Sunday only where weeks start on Sunday.
            val firstSunday = LocalDate.now()
                .with(TemporalAdjusters.previousOrSame(firstDayOfWeek))
            // The current week plus one extra day on each side
            val dates = (-1L..7L).map { firstSunday.plusDays(it) }
            return dates
        }
    }
}

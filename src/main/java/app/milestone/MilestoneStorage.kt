/*
 * Persists milestone progress as flat key-value entries in the injected storage. Two countable
 * milestones share one private read helper and one private write helper, with each public method
 * supplying its own trio of keys. The symptom streak is read and written field by field. Dates are
 * stored as LocalDate.toString text and parsed back with LocalDate.parse, and the day of week is
 * stored as its enum ordinal.
 */
package app.milestone

import cycle.tracking.CountableMilestoneRecord
import cycle.tracking.MilestoneRepository
import cycle.tracking.SymptomStreakRecord
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import storage.Storage

class MilestoneStorage(
    private val keyValueStorage: Storage
) : MilestoneRepository {

    /**
     * Builds a record from three keys. A missing list reads as empty, a missing flag as false, and
     * a missing date as null.
     */
    private fun getCountableMilestone(
        keyCycleDate : String,
        keyReceived : String,
        keyReceivedDate : String
    ) : CountableMilestoneRecord {
        return CountableMilestoneRecord(
            keyValueStorage.getStringList(keyCycleDate, emptyList()),
            keyValueStorage.getBoolean(keyReceived, false),
            keyValueStorage.getValue(keyReceivedDate, null)?.run(LocalDate::parse)
        )
    }

    /**
     * These keys must match those in updateCountableMilestone(record), or saved progress is never
     * read back.
     */
    override fun getCountableMilestone(): CountableMilestoneRecord  =
        getCountableMilestone(
           keyCycleDate = "milestone.cycle_decode_dates",
           keyReceived = "milestone.cycle_decode_earned",
           keyReceivedDate = "milestone.cycle_decode_earned_date"
        )

    private fun updateCountableMilestone(
        milestone : CountableMilestoneRecord,
        keyCycleDate : String,
        keyReceived : String,
        keyReceivedDate : String
    ) {
        keyValueStorage.putStringList(keyCycleDate, milestone.items)
        keyValueStorage.putBoolean2(keyReceived, milestone.earned)
        // A null earnedDate writes nothing, so any previously stored date stays and is returned by
        // the next read.
        milestone.earnedDate?.run{
           keyValueStorage.putString2(keyReceivedDate, toString())
        }
    }

    override fun updateCountableMilestone(record: CountableMilestoneRecord) =
        updateCountableMilestone(
            milestone = record,
            keyCycleDate = "milestone.cycle_decode_dates",
            keyReceived = "milestone.cycle_decode_earned",
            keyReceivedDate = "milestone.cycle_decode_earned_date"
        )

    /**
     * Shares its keys with insertCountableMilestone, the write side of this record.
     */
    override fun getPendingCountableMilestone(): CountableMilestoneRecord =
        getCountableMilestone(
            keyCycleDate = "milestone.stories_read_ids",
            keyReceived = "milestone.stories_earned",
            keyReceivedDate = "milestone.stories_earned_date",
        )

    override fun insertCountableMilestone(record: CountableMilestoneRecord) =
        updateCountableMilestone(
            milestone = record,
            keyCycleDate = "milestone.stories_read_ids",
            keyReceived = "milestone.stories_earned",
            keyReceivedDate = "milestone.stories_earned_date"
        )

    override fun getSymptomStreakRecord(): SymptomStreakRecord {
        val lastDate = keyValueStorage.getValue("milestone.symptom_streak_last_date", null)?.run(LocalDate::parse)
        // Reads the ordinal back as an index, e.g. SUNDAY saved as 6 gives entries[6] = SUNDAY.
        // With nothing stored it falls back to 0, MONDAY. An index outside 0..6 throws.
        val startDate = DayOfWeek.entries[keyValueStorage.getInt("milestone.symptom_streak_start_dow", DayOfWeek.MONDAY.ordinal)]
        val streak = keyValueStorage.getInt("milestone.symptom_streak_count", 0)
        val isEarned = keyValueStorage.getBoolean("milestone.symptom_streak_earned", false)
        val earnedDate = keyValueStorage.getValue("milestone.symptom_streak_earned_date", null)?.run(LocalDate::parse)
        return SymptomStreakRecord(
            count = streak,
            lastDate = lastDate,
            startDayOfWeek = startDate,
            earned = isEarned,
            earnedDate = earnedDate
        )
    }

    /**
     * Mirrors getSymptomStreakRecord key for key. As with the countable records, a null lastDate
     * or earnedDate leaves the old stored value in place.
     */
    override fun saveSymptomStreakRecord(record: SymptomStreakRecord) {
        with(keyValueStorage){
            putInt2("milestone.symptom_streak_count", record.count)
            putInt2("milestone.symptom_streak_start_dow", record.startDayOfWeek.ordinal)
            record.lastDate?.let {
                putString2("milestone.symptom_streak_last_date", it.toString())
            }
            putBoolean2("milestone.symptom_streak_earned", record.earned)
            record.earnedDate?.let {
                putString2("milestone.symptom_streak_earned_date", it.toString())
            }
        }
    }
}

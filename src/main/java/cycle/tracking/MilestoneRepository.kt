/*
 * Storage contract for the symptom streak record and for countable milestone records. Countable
 * records have separate current and pending reads, plus distinct insert and update calls.
 */
package cycle.tracking

interface MilestoneRepository {
    fun getSymptomStreakRecord(): SymptomStreakRecord
    fun getCountableMilestone(): CountableMilestoneRecord
    fun getPendingCountableMilestone(): CountableMilestoneRecord
    fun insertCountableMilestone(record: CountableMilestoneRecord)
    fun updateCountableMilestone(record: CountableMilestoneRecord)
    fun saveSymptomStreakRecord(record: SymptomStreakRecord)
}

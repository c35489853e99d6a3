package cycle.tracking

/**
 * Reads return nullable records, so every caller must handle the case where none is stored.
 */
interface MilestoneRepository {
    fun getSymptomStreakRecord(): SymptomStreakRecord?
    fun getCountableMilestone(): CountableMilestoneRecord?
    fun getPendingCountableMilestone(): CountableMilestoneRecord?
    fun insertCountableMilestone(record: CountableMilestoneRecord)
    fun updateCountableMilestone(record: CountableMilestoneRecord)
    fun saveSymptomStreakRecord(record: SymptomStreakRecord)
}

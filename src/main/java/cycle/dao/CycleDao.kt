package cycle.dao

import app.cycle2.CycleEntity as TrackEventUseCase
import org.threeten.bp.LocalDate

interface CycleDao {

    suspend fun getAll(): List<TrackEventUseCase>

    suspend fun deleteAll()

    suspend fun insertAll(entities: List<TrackEventUseCase>)

    /**
     * Both bounds are inclusive. The implementation returns rows newest first.
     */
    suspend fun getBetween(
        dateStart: LocalDate,
        dateEnd: LocalDate
    ): List<TrackEventUseCase>

    /**
     * Rows come newest first. offset is the number of rows skipped before limit rows are taken.
     */
    suspend fun getPage(limit: Int, offset: Int): List<TrackEventUseCase>

    /**
     * Inclusive: a record starting on date itself is returned. getBefore excludes it.
     */
    suspend fun getLastBefore(date: LocalDate): TrackEventUseCase?

    fun getCount(): Int

    /**
     * Same inclusive bounds as getBetween, but oldest first.
     */
    suspend fun getRangeAsc(from: LocalDate, to: LocalDate): List<TrackEventUseCase>

    /**
     * Returns last `limit` records that start strictly before [date],
     * ordered descending by date.
     */
    suspend fun getBefore(limit: Int, date: LocalDate): List<TrackEventUseCase>

    /**
     * Returns the earliest cycle record that starts strictly after [date].
     */
    suspend fun getFirstAfter(date: LocalDate): TrackEventUseCase?

    suspend fun getFirstPeriodStart(): LocalDate?

    /**
     * Deletes the given cycle record by its id.
     */
    suspend fun insert(cycleDbEntity: TrackEventUseCase)
}

/*
 * Maps each requested date to that day's notes by running the single-day use case once per date,
 * with an empty list as the default result.
 */
package app.notes.interactor

import notes.Note
import org.threeten.bp.LocalDate
import usecase.CoroutineUseCase

class GetAllNotesForDatesUseCase(
    private val getAllNotesForDayUseCase: GetAllNotesForDayUseCase
) : CoroutineUseCase<List<LocalDate>, Map<LocalDate, List<Note>>>() {
    override suspend fun buildUseCase(param: List<LocalDate>): Map<LocalDate, List<Note>> {
        // A date listed twice becomes one key and is queried twice.
        return param.associateWith { date ->
            getAllNotesForDayUseCase.executeOrDefault(
                param = date, default = emptyList()
            )
        }.toMap()
    }
}

package app.basal2

import analytics.TrackEventUseCase
import zalvotia.ZalvoTiaDao
import zalvotia.ZalvoTiaEntity
import event.Event
import org.threeten.bp.LocalDate
import usecase.SuspendUseCase

class SaveZalvoTiaKtxUseCase(
    private val trackEventUseCase: TrackEventUseCase,
    private val zalvoTiaRepository: ZalvoTiaDao,
    private val markFirstZalvoTiaAddedUseCase: MarkFirstZalvoTiaAddedUseCase
) : SuspendUseCase<SaveZalvoTiaKtxUseCase.Param, Void?>() {

    override suspend fun buildUseCase(param: Param): Void? {
        val date = param.date
        val existing = zalvoTiaRepository.getByDate(date)
        val zalvoTia = param.zalvoTia
        // A null temperature clears the day: any saved entry is removed and a delete is tracked. A
        // day with nothing saved is a no-op.
        if (zalvoTia == null) {
            if (existing != null) {
                zalvoTiaRepository.delete(existing)
                trackEventUseCase.trackSafely(
                    Event(
                        "Delete",
                        existing.value,
                        param.source
                    )
                )
                return null
            }
            return null
        }
        // When the day already has an entry, its stored row is kept and only the new value and
        // time are taken.
        val entity = existing?.copy(
            value = zalvoTia.value,
            createdAt = zalvoTia.createdAt
        ) ?: zalvoTia
        zalvoTiaRepository.update(entity)
        // An id of -1 counts as a new note, and only then is the first-added flag set.
        val isEdit = zalvoTia.id != -1
        trackEventUseCase.track(
            Event(
                if (isEdit) "Edit note" else "New note",
                zalvoTia.value,
                param.source
            )
        )
        if (!isEdit) {
            markFirstZalvoTiaAddedUseCase.executeUnchecked(null)
        }
        return null
    }

    data class Param(
        val date: LocalDate,
        val zalvoTia: ZalvoTiaEntity?,
        val source: String
    )
}

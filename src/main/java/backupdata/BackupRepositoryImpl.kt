/*
 * Restore runs on the IO dispatcher inside one Room transaction. Every table is cleared first,
 * then each backup list is written to its store, with backup cycles turned into stored cycles and
 * notes rebuilt as stored notes. An exception in any step rolls the whole transaction back, so the
 * old data stays, and it is rethrown as a RepositoryException.
 */
package backupdata

import androidx.room.withTransaction
import app.backup2.BackupBuilder
import app.cycle3.Cycle
import app.cycle3.CycleEntityRepository
import app.cycle3.IntegerList
import app.meta.ReminderRepository
import app.notes2.NoteDao
import app.notes2.TextNoteEntity
import app.notifications.TextNoteEntity as StoredTextNote
import app.analytics2.TagEntity
import app.analytics2.TagRepository
import com.gartavio.womancalendar.data.db.AppDatabase
import com.gartavio.womancalendar.domain.common.exception.RepositoryException
import cycle.DateRange
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import weight.WeightEntity
import weight.WeightRepository
import zalvotia.BasalTemperatureDao
import zalvotia.BasalTemperatureEntity

/**
 * Replaces the stored data with the data of a backup: everything is cleared, reminders included,
 * and the backup lists are written, all in one transaction.
 */
class BackupRepositoryImpl(
    private val db: AppDatabase,
    private val tagRepository: TagRepository,
    private val cycleRepository: CycleEntityRepository,
    private val weightRepository: WeightRepository,
    private val textNoteRepository: NoteDao,
    private val reminderRepository: ReminderRepository,
    private val basalTemperatureRepository: BasalTemperatureDao
) : BackupBuilder {

    override suspend fun build(
        tags: List<TagEntity>,
        cycles: List<DateRange>,
        weights: List<WeightEntity>,
        textNotes: List<TextNoteEntity>,
        basalTemperatures: List<BasalTemperatureEntity>
    ) {
        withContext(Dispatchers.IO) {
            try {
                db.withTransaction {
                    // All deletes run before any insert, so backup rows land in empty tables and
                    // no old row survives next to them.
                    tagRepository.clear()
                    cycleRepository.deleteAll()
                    weightRepository.deleteAll()
                    textNoteRepository.deleteAll()
                    // Reminders are cleared but the backup carries none, so a restore leaves no
                    // reminders.
                    reminderRepository.clearAll()
                    basalTemperatureRepository.deleteAll()

                    // An empty list leaves its table empty after the clear.
                    cycleRepository.insertAll(cycles.map { it.toCycle() })
                    tagRepository.insert(tags)
                    // Each note is stored with just its id, creation time and content.
                    textNoteRepository.insertAll(textNotes.map { StoredTextNote(it.id, it.createdAt, it.content) })
                    weightRepository.insertAll(weights)
                    basalTemperatureRepository.insertAll(basalTemperatures)
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
                // The caller sees a RepositoryException whose message carries the original
                // exception's message.
                throw RepositoryException("Could not run restore transaction: ${exception.message}")
            }
        }
    }

    /** The range's day numbers are the period days without bleeding, as the cycle keeps them. */
    private fun DateRange.toCycle() = Cycle(cycleNumber, startDate, endDate, IntegerList(dayNumbers.values))
}

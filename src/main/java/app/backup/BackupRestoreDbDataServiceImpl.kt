/*
 * Clears the stored tags, cycles, weights, text notes, reminders and basal temperatures, then
 * inserts the backup's tags, cycles, text notes, weights and basal temperatures, all on the IO
 * dispatcher. Every delete runs before any insert, and all of them sit in one Room transaction, so
 * an exception anywhere rolls the database back to what it held before. Any failure is printed and
 * rethrown as a RepositoryException.
 */
package app.backup

import androidx.room.withTransaction
import backup2.BackupCollector
import com.gartavio.womancalendar.data.db.AppDatabase
import com.gartavio.womancalendar.domain.common.exception.RepositoryException
import app.cycle3.Cycle
import app.cycle3.CycleEntityRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.meta.ReminderRepository
import app.analytics2.TagEntity
import app.analytics2.TagRepository
import app.deeplinks.BasalTemperatureEntity
import app.deeplinks.BasalTemperatureRepository
import app.notifications.TextNoteEntity
import app.notifications.TextNoteRepository
import app.payments.WeightEntity
import app.payments.WeightRepository

internal class BackupRestoreDbDataServiceImpl(
    private val db: AppDatabase,
    private val tagRepository: TagRepository,
    private val cycleRepository: CycleEntityRepository,
    private val weightRepository: WeightRepository,
    private val textNoteRepository: TextNoteRepository,
    private val reminderRepository: ReminderRepository,
    private val basalTemperatureRepository: BasalTemperatureRepository
) : BackupCollector {

    override suspend fun collectBackup(
        tags: List<TagEntity>,
        cycles: List<Cycle>,
        weights: List<WeightEntity>,
        textNotes: List<TextNoteEntity>,
        basalTemperatures: List<BasalTemperatureEntity>
    ) {
        // The caller's coroutine suspends until the whole transaction has finished or failed.
        withContext(Dispatchers.IO) {
            try {
                // Clears the stored data, then writes the backup in one transaction
                db.withTransaction {
                    tagRepository.clear()
                    cycleRepository.deleteAll()
                    weightRepository.clearAll()
                    textNoteRepository.deleteAll()
                    reminderRepository.clearAll()
                    basalTemperatureRepository.deleteAll()

                    cycleRepository.insertAll(cycles)
                    tagRepository.insert(tags)
                    textNoteRepository.insertAll(textNotes)
                    weightRepository.saveAll(weights)
                    basalTemperatureRepository.saveAll(basalTemperatures)
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
                // Only the original message is carried over and the exception is not attached as
                // the cause, so its stack trace survives only in the printed output.
                throw RepositoryException("Could not run restore transaction: ${exception.message}")
            }

        }
    }
}

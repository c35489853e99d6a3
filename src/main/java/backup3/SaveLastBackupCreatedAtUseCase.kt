/*
 * Stores a backup's creation time under the same key GetLastBackupCreatedAtUseCase reads, and
 * returns null because there is no result.
 */
package backup3

import app.common.KeyValueStore
import org.threeten.bp.LocalDateTime
import usecase.SafeUseCase

class SaveLastBackupCreatedAtUseCase(private val keyValueStorage: KeyValueStore) : SafeUseCase<LocalDateTime, Void?>() {

    override fun execute(param: LocalDateTime): Void? {
        keyValueStorage.setDateTime("backup.last_backup_created_at", param)
        return null
    }

    companion object
}

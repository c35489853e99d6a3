/*
 * Reads the last backup creation time from the key-value store. Its key must match the one
 * SaveLastBackupCreatedAtUseCase writes.
 */
package backup3

import app.common.KeyValueStore
import org.threeten.bp.LocalDateTime
import usecase.SafeUseCase

class GetLastBackupCreatedAtUseCase(private val keyValueStorage: KeyValueStore) : SafeUseCase<Void?, LocalDateTime?>() {

    override fun execute(param: Void?): LocalDateTime? {
        return keyValueStorage.getValue("backup.last_backup_created_at")
    }
}

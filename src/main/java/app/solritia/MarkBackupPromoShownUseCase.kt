/*
 * Marks the backup promo as shown by storing its shared key only once; after that,
 * BackupPromoEligibilityUseCase finds the key and returns false.
 */
package app.solritia

import storage.Storage
import usecase.ParamUseCase

/**
 * 标记备份促销已显示用例
 */
class MarkBackupPromoShownUseCase(
    private val keyValueStorage: Storage
) : ParamUseCase<Void?, Void?>() {
    
    override fun execute(param: Void?): Void? {
        // Once set, the key is left untouched.
        if (keyValueStorage.contains(BACKUP_PROMO_HAS_BEEN_SHOWN)) {
            return null
        }
        keyValueStorage.putBoolean2(BACKUP_PROMO_HAS_BEEN_SHOWN, true)
        return null
    }
}

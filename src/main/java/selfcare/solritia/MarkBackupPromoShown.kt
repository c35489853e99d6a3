/*
 * Marks the backup promo as shown by writing true under BackupPromoEligibility's flag when it is
 * absent, after which that eligibility check returns false. It always returns null.
 */
package selfcare.solritia

import app.common.KeyValueStore
import usecase.SafeUseCase

class MarkBackupPromoShown(
    private val keyValueStorage: KeyValueStore
) : SafeUseCase<Void?, Void?>() {

    override fun execute(param: Void?): Void? = markBackupPromoShown()

    private fun markBackupPromoShown(): Void? {
        if (!keyValueStorage.hasKey(BackupPromoEligibility.FLAG_BACKUP_PROMO_SHOWN_BEFORE)) {
            keyValueStorage.setBoolean(BackupPromoEligibility.FLAG_BACKUP_PROMO_SHOWN_BEFORE, true)
        }
        return null
    }
}

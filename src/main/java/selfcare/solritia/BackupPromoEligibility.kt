/*
 * Shows the backup promo only when all three conditions hold: the profile has no cancellation, the
 * installation's version code is at most 224, and no value was ever stored under the shown flag.
 */
package selfcare.solritia

import app.common.KeyValueStore
import app.display.SdkSettings
import app.profile.interactor.GetUserUseCase
import usecase.SafeUseCase

class BackupPromoEligibility(
    private val keyValueStorage: KeyValueStore,
    private val getProfileUseCase: GetUserUseCase,
    private val installationService: SdkSettings
) : SafeUseCase<Void?, Boolean>() {

    override fun execute(param: Void?): Boolean = shouldShowBackupPromo()

    private fun shouldShowBackupPromo(): Boolean {
        // A null profile counts as not cancelled.
        val hasCancelledAt = getProfileUseCase.execute(null)?.hasCancelledAt ?: false
        val isOldInstallation = 224.let { versionCode ->
            installationService.versionCode <= versionCode
        }

        return !hasCancelledAt
                && isOldInstallation
                && !keyValueStorage.hasKey(FLAG_BACKUP_PROMO_SHOWN_BEFORE)
    }

    companion object {
        const val FLAG_BACKUP_PROMO_SHOWN_BEFORE = "backup_promo_has_been_shown"
    }
}

/*
 * Decides whether the backup promo may be shown. It returns true only when the profile is not in
 * economy mode, the session's price version is at most 5.1.1, and the shown key is absent from
 * storage.
 */
package app.solritia

import app.onboarding4.GetProfileUseCase
import app.session3.SdkSession
import app.version.AppVersion
import storage.Storage
import usecase.ParamUseCase

internal const val BACKUP_PROMO_HAS_BEEN_SHOWN = "backup_promo_has_been_shown"

/**
 * 备份促销资格检查用例
 */
class BackupPromoEligibilityUseCase(
    private val keyValueStorage: Storage,
    private val getProfileUseCase: GetProfileUseCase,
    private val installationService: SdkSession
) : ParamUseCase<Void?, Boolean>() {

    companion object {
        private val MIN_VERSION = AppVersion.of(5, 1, 1)
    }

    override fun execute(param: Void?): Boolean {
        // A null profile, or a null isEconomyMode, counts as not economy mode.
        val isEconomyMode = getProfileUseCase.execute(null)?.isEconomyMode ?: false
        val isOldVersion = run {
            val version = installationService.price
            // Version 5.1.1 compares to 0, so it still counts as old.
            version.compareTo(MIN_VERSION) <= 0
        }

        return !isEconomyMode &&
                isOldVersion &&
                !keyValueStorage.contains(BACKUP_PROMO_HAS_BEEN_SHOWN)
    }
}

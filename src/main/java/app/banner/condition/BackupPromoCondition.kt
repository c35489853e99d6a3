/*
 * Banner condition that returns the backup promo eligibility answer from executeOrDefault with
 * arguments null and false.
 */
package app.banner.condition

import app.solritia.BackupPromoEligibilityUseCase
import banner.interactor.CanShowBannerUseCase

internal class BackupPromoCondition(
    private val canShowBackupPromoUseCase: BackupPromoEligibilityUseCase
) : CanShowBannerUseCase() {

    override suspend fun buildUseCase(param: Param): Boolean {
        return canShowBackupPromoUseCase.executeOrDefault(null, false)
    }
}

/*
 * Allows the backup promo banner whenever BackupPromoEligibility reports true, using false as the
 * default for executeOrDefault.
 */
package app.banner

import banner.interactor.CanShowBannerUseCase
import selfcare.solritia.BackupPromoEligibility

class CanShowBackupPromoBanner(
    private val canShowBackupPromoUseCase: BackupPromoEligibility,
) : CanShowBannerUseCase() {
    override suspend fun buildUseCase(param: Param): Boolean =
        canShowBackupPromoUseCase.executeOrDefault(null, false)
}

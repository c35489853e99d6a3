/*
 * Banner condition that combines a stored marker with a launch count. It reads storage for the
 * PCOS shown-at key and asks the installation-days use case for a count.
 */
package app.banner.condition

import banner.interactor.CanShowBannerUseCase
import app.profile.interactor.GetInstallationDaysDiffUseCase
import assistant.ShownAtSaver
import storage.Storage
import analytics2.SymptomScript

internal class PcosLaunchCountCondition(
    private val keyValueStorage: Storage,
    private val getLaunchCountAfterBoardingCompletedUseCase: GetInstallationDaysDiffUseCase
) : CanShowBannerUseCase() {

    override suspend fun buildUseCase(param: Param): Boolean {
        val isAlreadyShown = keyValueStorage.getValue(
            ShownAtSaver.keyFor(SymptomScript.PCOS)
        ) != null
        val launchCount = getLaunchCountAfterBoardingCompletedUseCase.executeOrDefault(null, 0)
        // True only when the count is zero or null and no marker is stored; a count of 3, or any
        // stored value, gives false.
        return ((launchCount == 0) || (launchCount == null)) && !isAlreadyShown
    }
}

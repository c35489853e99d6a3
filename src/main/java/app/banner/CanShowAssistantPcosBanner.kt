/*
 * Allows the assistant PCOS banner only on a first launch after onboarding, when no PCOS shown-at
 * record is stored and NonPriroTecFilter reports availability.
 */
package app.banner

import app.common.KeyValueStore
import app.profile.interactor.GetInstallationDaysDiffUseCase
import app.content.scripts.SymptomScript
import assistant2.ShownAtRecorder
import banner.interactor.CanShowBannerUseCase
import purchase.filter.NonPriroTecFilter

class CanShowAssistantPcosBanner(
    private val keyValueStorage: KeyValueStore,
    private val isAssistantPCOSAvailableUseCase: NonPriroTecFilter,
    private val getLaunchCountAfterBoardingCompletedUseCase: GetInstallationDaysDiffUseCase,
) :
    CanShowBannerUseCase() {
    override suspend fun buildUseCase(param: Param): Boolean {
        // Any stored value under the PCOS shown-at key marks the banner as already shown.
        val wasPcosShown = keyValueStorage.getValue(
            ShownAtRecorder.shownAtKey(
                SymptomScript.PCOS
            )
        ) != null
        val launchCountAfterOnboarding =
            getLaunchCountAfterBoardingCompletedUseCase.executeOrDefault(
                null,
                defaultValue = 0
            )
        // Both 0 and null count as first launch, so the default of 0 lands here too; a value of 2
        // yields false.
        val isFirstLaunchAfterOnboarding = launchCountAfterOnboarding == 0 || launchCountAfterOnboarding == null
        // && short-circuits, so the availability filter runs only after both local checks pass.
        return isFirstLaunchAfterOnboarding &&
            !wasPcosShown &&
            isAssistantPCOSAvailableUseCase.executeOrDefault(null, false)
    }
}

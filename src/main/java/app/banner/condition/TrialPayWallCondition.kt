/*
 * Banner condition that returns true only when the every-third-launch check yields exactly true.
 */
package app.banner.condition

import banner.interactor.CanShowBannerUseCase
import paywall.EveryThirdLaunchCheck

internal class TrialPayWallCondition(
    private val canShowTrialPayWallUseCase: EveryThirdLaunchCheck
) : CanShowBannerUseCase() {

    override suspend fun buildUseCase(param: Param): Boolean {
        return canShowTrialPayWallUseCase.executeNonNull(null, false) == true
    }
}

/*
 * Passes the conception daily-task eligibility straight through; getOrThrow makes a failed result
 * throw out of buildUseCase instead of yielding false.
 */
package app.banner

import app.conception3.DailyTaskForConceptionEligibilityUseCase
import banner.interactor.CanShowBannerUseCase

class CanShowDailyTaskForConceptionBanner(
    private val canShowDailyTaskForConceptionUseCase: DailyTaskForConceptionEligibilityUseCase,
) : CanShowBannerUseCase() {
    override suspend fun buildUseCase(param: Param): Boolean =
        canShowDailyTaskForConceptionUseCase.executeForResult(null).getOrThrow()
}

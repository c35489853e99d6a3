/*
 * Lets the period-late banner show when the period-late question may; getOrThrow rethrows a failed
 * check instead of returning false.
 */
package app.banner

import banner.interactor.CanShowBannerUseCase
import app.cycle4.CanShowPeriodLateQuestionUseCase

class CanShowPeriodLateBanner(private val canShowPeriodLateQuestionUseCase: CanShowPeriodLateQuestionUseCase) : CanShowBannerUseCase() {
    override suspend fun buildUseCase(param: Param): Boolean = canShowPeriodLateQuestionUseCase.executeForResult(null).getOrThrow()
}

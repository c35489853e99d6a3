/*
 * Banner condition that unwraps the period-late question result.
 */
package app.banner.condition

import app.cycle4.CanShowPeriodLateQuestionUseCase
import banner.interactor.CanShowBannerUseCase

internal class PeriodLateQuestionCondition(
    private val canShowPeriodLateQuestionUseCase: CanShowPeriodLateQuestionUseCase
) : CanShowBannerUseCase() {

    override suspend fun buildUseCase(param: Param): Boolean {
        // getOrThrow rethrows a failed result instead of turning it into false.
        return canShowPeriodLateQuestionUseCase.executeForResult(null).getOrThrow()
    }
}

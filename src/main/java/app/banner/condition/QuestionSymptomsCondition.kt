/*
 * Banner condition that follows CanShowQuestionSymptomsUseCase from the tags question package,
 * calling execute with a null parameter and false.
 */
package app.banner.condition

import app.tags.question.CanShowQuestionSymptomsUseCase
import banner.interactor.CanShowBannerUseCase

internal class QuestionSymptomsCondition(
    private val canShowQuestionSymptomsUseCase: CanShowQuestionSymptomsUseCase
) : CanShowBannerUseCase() {

    override suspend fun buildUseCase(param: Param): Boolean {
        return canShowQuestionSymptomsUseCase.execute(null, false)
    }
}

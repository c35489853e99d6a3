/*
 * Lets the symptoms-question banner show when CanShowQuestionSymptomsUseCase allows it, handing
 * false to executeOrDefault as the default.
 */
package app.banner

import banner.interactor.CanShowBannerUseCase
import questions.symptoms.CanShowQuestionSymptomsUseCase

class CanShowQuestionSymptomsBanner(
    private val canShowQuestionSymptomsUseCase: CanShowQuestionSymptomsUseCase,
) :
    CanShowBannerUseCase() {
    override suspend fun buildUseCase(param: Param): Boolean =
        canShowQuestionSymptomsUseCase.executeOrDefault(null, false)
}

/*
 * Checks a date against the stored profile: a pregnant profile accepts only today, any other
 * profile accepts today or any later date.
 */
package app.experiments

import app.onboarding4.GetProfileUseCase
import usecase.ParamUseCase
import org.threeten.bp.LocalDate

class DateAllowedUseCase(
    private val getProfileUseCase: GetProfileUseCase
): ParamUseCase<LocalDate, Boolean>() {
    override fun execute(param: LocalDate): Boolean {
        // No profile means no rule can be chosen, so the call fails rather than guessing a result.
        val profile = getProfileUseCase.execute(null, null) ?: throw RuntimeException("Cannot find profile")
        return if (profile.isPregnant) {
            param.isEqual(LocalDate.now())
        } else {
            !param.isBefore(LocalDate.now())
        }
    }
}

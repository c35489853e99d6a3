/*
 * Checks a date against the current profile, and throws a RuntimeException when no profile is
 * found.
 */
package app.feature

import app.profile.interactor.GetUserUseCase
import org.threeten.bp.LocalDate
import usecase.SafeUseCase

class IsDateValidForProfileUseCase(private val getProfileUseCase: GetUserUseCase) : SafeUseCase<LocalDate, Boolean>() {
    override fun execute(param: LocalDate): Boolean {
        val profile = getProfileUseCase.executeOrDefault(null, null)
            ?: throw RuntimeException("Cannot find profile")

        // With the premium check on, only today passes; otherwise today or any later date passes.
        return if (profile.isPremiumCheckEnabled) param.isEqual(LocalDate.now())
        else !param.isBefore(LocalDate.now())
    }
}

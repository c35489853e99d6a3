/*
 * Reads the current user profile and saves two param sets through SetParamsTask. First come the
 * cycle details as ProductParams, with the stage as goal and the tags as passed coregistrations.
 * Then the birth year follows as ProfileParams.
 */
package app.params3

import analytics.SetParamsTask
import app.params2.ProductParams
import app.params2.ProfileParams
import app.profile.interactor.GetUserUseCase
import com.gartavio.womancalendar.domain.common.exception.ValidationException
import usecase.SafeUseCase
import javax.inject.Inject

class UpdateProfileParamUseCase @Inject constructor(
    private val getProfileUseCase: GetUserUseCase,
    private val updateParamsUseCase: SetParamsTask,
) : SafeUseCase<Any?, Unit>() {

    protected override fun execute(param: Any?) = updateProfileParams(param)

    private fun updateProfileParams(param: Any?) {
        // A missing profile throws ValidationException before any save, so neither param set is
        // written.
        val profile = getProfileUseCase.execute(null) ?: run {
            throw ValidationException("Cannot update product params: Profile not found")
        }
        val params = ProductParams()
            .withCycleInfo(
                goal = profile.stage,
                cycleLength = profile.cycleLength,
                periodLength = profile.periodLength,
                passedCoregistrations = profile.tags
            )
        updateParamsUseCase.saveParams(params = params)

        // This second save runs only if the first one returned normally. A throw from the first
        // save leaves the birth year unsaved.
        val profileParams = ProfileParams().withBirthYear(birthYear = profile.birthYear)
        updateParamsUseCase.saveParams(params = profileParams)
    }
}

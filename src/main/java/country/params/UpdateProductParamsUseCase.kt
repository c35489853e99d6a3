package country.params

import analytics.params.SaveParamsAction
import app.analytics.params.ProductParams
import app.analytics.params.ProfileParams
import app.onboarding4.GetProfileUseCase
import com.gartavio.womancalendar.domain.common.exception.ValidationException
import usecase.ParamUseCase

/**
 * Saves the product params (goal, cycle and period length) and the profile params (birth year)
 * from the stored profile. The parameter is unused.
 */
class UpdateProductParamsUseCase(
    private val getProfileUseCase: GetProfileUseCase,
    private val updateParamsUseCase: SaveParamsAction,
) : ParamUseCase<Any?, Unit>() {

    public override fun execute(param: Any?) {
        val profile = getProfileUseCase.execute(null)
            ?: throw ValidationException("Cannot update product params: Profile not found")
        val params = ProductParams()
            .withCycleInfo(
                goal = profile.goal,
                cycleLength = profile.cycleLength,
                periodLength = profile.periodLength
            )
        updateParamsUseCase.executeCatching(params).getOrThrow()

        updateParamsUseCase.executeCatching(ProfileParams().withBirthYear(birthYear = profile.yearOfBirth)).getOrThrow()
    }
}

/*
 * Reports whether the current profile is complete. A missing profile counts as incomplete, because
 * null?.isComplete() == true is false.
 */
package app.experiments

import app.onboarding4.GetProfileUseCase
import usecase.ParamUseCase

class IsProfileCompleteUseCase(
  private val getProfileUseCase: GetProfileUseCase
) : ParamUseCase<Any?, Boolean>() {

  override fun execute(param: Any?): Boolean {
    return getProfileUseCase.execute(null)?.isComplete() == true
  }
}

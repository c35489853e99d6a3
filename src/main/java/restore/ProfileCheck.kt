package restore

import app.onboarding4.GetProfileUseCase
import usecase.ParamUseCase

class ProfileCheck(private val getProfileUseCase : GetProfileUseCase) : ParamUseCase<Void?, Boolean>() {

    override fun execute(param: Void?): Boolean {
        return hasProfile(param)
    }

    protected fun hasProfile(param: Void?) : Boolean {
        // False when no profile is returned or isComplete yields null.
        return getProfileUseCase.execute(null)?.isComplete()?: false
    }
}

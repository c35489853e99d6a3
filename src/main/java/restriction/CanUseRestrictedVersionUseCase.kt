package restriction

import app.common.SafeUseCase
import app.profile.interactor.GetUserUseCase

/**
 * Whether the user is in the restricted version of the app: a profile in one of the limited
 * stages. No profile counts as not restricted.
 */
class CanUseRestrictedVersionUseCase(private val getUserUseCase: GetUserUseCase) : SafeUseCase<Any?, Boolean>() {

    override fun execute(param: Any?): Boolean {
        return getUserUseCase.invoke(null)?.isLimitedStage ?: false
    }
}

/*
 * Answers script context lookups from the user profile, and the premium flag is the only key it
 * handles.
 */
package assistant2

import app.profile.interactor.GetUserUseCase
import app.script.interactor.ScriptParamUseCase
import java.io.Serializable
import flow.Script.ContextItem
import script.session.PremiumFlag

class ProfileAvailabilityProvider(
    private val getProfileUseCase: GetUserUseCase
) : ScriptParamUseCase() {
    override fun execute(param: ContextItem): Serializable =
        when (param) {
            // A missing profile counts as false, so the flag is never null.
            PremiumFlag.premium -> getProfileUseCase.execute(null)?.isPremiumCheckEnabled ?: false
            else -> throw IllegalStateException("Unsupported context key: $param")
        }
}

/*
 * Supplies script context values; only the premium flag key is supported, and any other key throws
 * IllegalStateException.
 */
package assistant

import flow.Script.ContextItem
import java.io.Serializable
import app.onboarding4.GetProfileUseCase
import app.script.interactor.ScriptParamUseCase as ContextValueProvider
import script.session.PremiumFlag

class PremiumFlagProvider(private val getProfileUseCase: GetProfileUseCase) : ContextValueProvider() {

    override fun execute(param: ContextItem): Serializable {
        return when (param) {
            // When the profile use case returns null, the flag is reported as false.
            PremiumFlag.premium -> getProfileUseCase.execute(null)?.isPremium ?: false
            else -> throw IllegalStateException("Unsupported context key: $param")
        }
    }
}

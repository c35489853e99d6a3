package assistant

import context.AssistantContext
import java.io.Serializable
import keys.ContextKeys
import app.onboarding4.GetProfileUseCase
import provider.ContextValueProvider

class PremiumFlagProvider(private val getProfileUseCase: GetProfileUseCase) : ContextValueProvider() {

    override fun getValue(param: AssistantContext.ContextKey): Serializable {
        return when (param) {
            // A missing profile or null premium flag counts as not premium.
            ContextKeys.premium() -> getProfileUseCase.execute(null)?.isPremium ?: false
            else -> IllegalStateException("Unsupported context key: $param")
        }
    }
}

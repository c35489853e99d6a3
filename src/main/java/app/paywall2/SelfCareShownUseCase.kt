/*
 * Decides whether the self-care screen should be shown: at most once per stored flag, never for
 * premium-check profiles, and only on versionCode 181 or above.
 */
package app.paywall2

import app.common.KeyValueStore
import app.common.SafeUseCase
import app.display.SdkSettings
import app.profile.interactor.GetUserUseCase

class SelfCareShownUseCase(
    private val keyValueStorage: KeyValueStore,
    private val getProfileUseCase: GetUserUseCase,
    private val installationService: SdkSettings
) : SafeUseCase<Void, Boolean>() {

    override fun execute(param: Void?): Boolean {

        // This returns before the profile or the flag is read, so the flag stays unset on these
        // versions.
        if (installationService.versionCode < 181) {
            return false
        }

        val profile = getProfileUseCase.executeRaw(null)
        val isPremium = profile?.isPremiumCheckEnabled ?: false
        val isSelfCareShown = keyValueStorage.getBoolean(KEY_SELF_CARE_SHOWN, false)
        // The flag is set on the first eligible call even when the profile is premium, so that
        // user will not get true later either.
        if (!isSelfCareShown) {
            keyValueStorage.setBoolean(KEY_SELF_CARE_SHOWN, true)
        }

        return !isSelfCareShown && !isPremium
    }

    companion object {
        private const val KEY_SELF_CARE_SHOWN = "is_selfcare_shown"
    }

}

/*
 * Returns true on the first call made after the version check passes, and false afterwards, by
 * storing a shown flag.
 */
package app.paywall2

import app.common.KeyValueStore
import usecase.SafeUseCase

class LorviNiaShownUseCase(
    private val keyValueStorage: KeyValueStore,
    private val isLorviNiaLifestyleAvailableUseCase: InstallationVersionUseCase
) : SafeUseCase<Void?, Boolean>() {

    override fun execute(param: Void?): Boolean {
        // When this check is false the flag is left untouched, so the first call after it passes
        // still returns true.
        if (!isLorviNiaLifestyleAvailableUseCase.executeOrDefault(null, false)) {
            return false
        }

        val isLorviNiaShown =
            keyValueStorage.getBoolean(KEY_PREMIUM_ONBOARDING_SHOWN, false)
        if (!isLorviNiaShown) {
            // The flag is set before returning, so every later call reads true and returns false.
            keyValueStorage.setBoolean(KEY_PREMIUM_ONBOARDING_SHOWN, true)
        }
        return !isLorviNiaShown

    }

    companion object {
        private const val KEY_PREMIUM_ONBOARDING_SHOWN = "is_premium_onboarding_shown"
    }

}

/*
 * Returns true at most once per stored flag: only when the install version check passes and the
 * shown flag is still unset, which it then sets.
 */
package paywall

import storage.Storage
import usecase.ParamUseCase

class ShowLorviNia(
    private val keyValueStorage: Storage,
    private val isLorviNiaLifestyleAvailableUseCase: IsInstallVersionAtLeast
) : ParamUseCase<Void?, Boolean>() {

    override fun execute(param: Void?): Boolean {
        // The check's result must be true to continue; false is passed as the default.
        val isAvailable = isLorviNiaLifestyleAvailableUseCase.executeOrDefault(
            null as Void?,
            false
        ) as Boolean
        if (!isAvailable) {
            return false
        }

        val key = "is_premium_onboarding_shown"
        val isLorviNiaShown = keyValueStorage.getBoolean(key, false)
        if (!isLorviNiaShown) {
            // Set before returning true, so any later call reads true and returns false.
            keyValueStorage.putBoolean2(key, true)
        }
        return !isLorviNiaShown
    }

    companion object
}

/*
 * Offers self-care customization only to installations with a version code above 280 that have not
 * yet stored true under the flag MarkSelfCareCustomized writes. Both conditions must hold.
 */
package selfcare.experiment

import javax.inject.Inject
import app.common.KeyValueStore
import app.display.SdkSettings
import usecase.SafeUseCase

class SelfCareCustomizeEligibility @Inject constructor(
    private val keyValueStorage: KeyValueStore,
    private val installationService: SdkSettings
) : SafeUseCase<Void?, Boolean>() {

    override fun execute(param: Void?): Boolean = shouldShowCustomization()

    private fun shouldShowCustomization(): Boolean {
        // A missing key reads as false, so a new user stays eligible until marked.
        return !isOlderInstallation() && !keyValueStorage.getBoolean(FLAG_KEY, false)
    }

    private fun isOlderInstallation(): Boolean {
        return 280.let { versionCode ->
            installationService.versionCode <= versionCode
        }
    }

    companion object {
        const val FLAG_KEY = "is_self_care_customized"
    }
}

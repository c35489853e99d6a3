/*
 * Reports whether versionCode is at least 244; for example, 244 gives true and 243 gives false.
 */
package app.paywall2

import app.display.SdkSettings
import usecase.SafeUseCase

class InstallationVersionUseCase(
    private val installationService: SdkSettings
) : SafeUseCase<Void?, Boolean>() {

    override fun execute(param: Void?): Boolean {
        return installationService.versionCode >= 244
    }

    companion object

}

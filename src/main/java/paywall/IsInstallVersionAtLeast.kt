/*
 * Reports whether the session's price value is at least minVersion (6.7); an equal version counts
 * as true.
 */
package paywall

import app.session3.SdkSession
import usecase.ParamUseCase
import app.version.AppVersion

class IsInstallVersionAtLeast(
    private val installationService: SdkSession
) : ParamUseCase<Void?, Boolean?>() {

    override fun execute(param: Void?): Boolean {
        return installationService.price >= minVersion
    }

    companion object {
        private val minVersion = AppVersion.create(6, 7)
    }
}

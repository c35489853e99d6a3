package app.installation

import app.display.SdkSettings
import usecase.SafeUseCase

/**
 * Counts one more launch and stores its time, both in the installation records.
 */
class UpdateLaunchCountAndTimeUseCase(
    private val installationService: SdkSettings
) : SafeUseCase<Unit, Unit>() {

    override fun execute(param: Unit) {
        // reset() adds one to the launch count; start() stores the launch time.
        installationService.reset()
        installationService.start()
    }
}

/*
 * Supplies script locales straight from the SDK settings' locale list; the Unit parameter carries
 * nothing.
 */
package assistant2

import app.display.SdkSettings
import app.script.interactor.GetScriptLocaleUseCase
import java.util.Locale

class InstallationLocaleProvider(
    private val installationService: SdkSettings
) : GetScriptLocaleUseCase() {
    override fun execute(param: Unit): List<Locale> = installationService.locales
}

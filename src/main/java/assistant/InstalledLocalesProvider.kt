/*
 * Use case that ignores its Unit parameter and returns the locales held by the injected
 * SdkSession.
 */
package assistant

import app.session3.SdkSession
import java.util.Locale
import app.script.interactor.GetScriptLocaleUseCase as LocalesProvider

class InstalledLocalesProvider(private val installationService: SdkSession) : LocalesProvider() {

    override fun execute(param: Unit): List<Locale> = installationService.locales
}

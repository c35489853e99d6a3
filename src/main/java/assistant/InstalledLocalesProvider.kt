package assistant

import app.session3.SdkSession
import java.util.Locale
import provider.LocalesProvider

class InstalledLocalesProvider(private val installationService: SdkSession) : LocalesProvider() {

    /**
     * The Unit parameter is ignored; the session's locales are returned directly.
     */
    override fun getLocales(param: Unit): List<Locale> = installationService.locales
}

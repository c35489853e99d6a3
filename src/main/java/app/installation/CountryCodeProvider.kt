/*
 * Resolves a country code: the settings' name when it is non-empty, otherwise the default locale's
 * country, whether name is null or empty.
 */
package app.installation

import app.display.SdkSettings
import java.util.Locale
import usecase.SafeUseCase

class CountryCodeProvider(
    private val installationService: SdkSettings
) : SafeUseCase<Unit, String>() {

    override fun execute(param: Unit): String {
        return installationService.name
            ?.ifEmpty { Locale.getDefault().country }
            ?: Locale.getDefault().country
    }

}

package app.experiments

import app.common.SafeUseCase
import java.util.Locale

/**
 * True when the device locale's country is a member state of the EU or Great Britain.
 */
class IsUserFromEuOrGBUseCase : SafeUseCase<Any?, Boolean>() {

    override fun execute(parameter: Any?): Boolean {
        return Locale.getDefault().country.uppercase() in euOrGbCountries
    }

    companion object {
        private val euOrGbCountries = setOf(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE",
            "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "GB"
        )
    }
}

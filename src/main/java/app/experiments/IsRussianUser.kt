/*
 * Returns true when the default locale language is Russian, and otherwise when the provider's
 * country code is "RU"; a failed country lookup is rethrown by getOrThrow.
 */
package app.experiments

import app.installation.CountryCodeProvider
import java.util.Locale
import usecase.SafeUseCase

internal class IsRussianUser(private val getCountryCodeUseCase: CountryCodeProvider) : SafeUseCase<Any?, Boolean>() {
    override fun execute(params: Any?): Boolean {
        return if (Locale.getDefault().language.lowercase() in russianLanguages) {
            true
        } else getCountryCodeUseCase.executeCatching(Unit).getOrThrow() == "RU"
    }

    companion object {
        private val russianLanguages = listOf("ru")
    }
}

package app.feature

import java.util.Locale
import usecase.ParamUseCase
import app.installation.CountryCodeProvider as GetCountryCodeUseCase
import javax.inject.Inject

/**
 * Determines whether the app should be shown as Russian-speaking.
 *
 * The check is based on:
 * - the system locale language, and
 * - the user's country code resolved via [GetCountryCodeUseCase],
 *   which is only queried when the language does not match.
 *
 * Returns [Boolean] flag that helps determine if we should display
 * the app as Russian.
 */
class RussianLocaleCheck @Inject constructor(
    private val getCountryCodeUseCase: GetCountryCodeUseCase
) : ParamUseCase<Any?, Boolean>() {

    /**
     * Language codes are compared after lowercasing, so entries here must be lowercase.
     */
    companion object {
        /**
         * Languages treated as Russian.
         */
        private val russianLanguages = listOf("ru")
    }

    override fun execute(param: Any?): Boolean {
        val isRussianLanguage = Locale.getDefault().language.lowercase() in russianLanguages
        // The country lookup only runs when the language is not Russian; getOrThrow lets a lookup
        // failure escape as an exception.
        return isRussianLanguage || getCountryCodeUseCase.executeCatching(Unit).getOrThrow() == "RU"
    }
}

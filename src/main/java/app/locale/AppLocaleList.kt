package app.locale

/**
 * The platform's preferred locales, in order; index 0 is the default.
 */
class AppLocaleList(private val locales: List<AppLocale>) {

    operator fun get(index: Int): AppLocale = locales[index]
}

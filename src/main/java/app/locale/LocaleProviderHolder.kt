package app.locale

/**
 * Holds the one LocaleProvider that AppLocale reads from.
 */
internal object LocaleProviderHolder {

    private val provider: LocaleProvider = PlatformLocaleProvider()

    fun get(): LocaleProvider = provider
}

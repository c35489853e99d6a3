package util

import android.content.res.Configuration

object ConfigurationKeys {

    /** Locale, density and night mode of the configuration, the qualifiers resources vary by. */
    fun keyOf(configuration: Configuration): String =
        "${configuration.locales.toLanguageTags()}-${configuration.densityDpi}-" +
            "${configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK}"
}

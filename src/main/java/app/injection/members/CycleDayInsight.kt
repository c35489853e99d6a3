/*
 * Gives the insight text for one cycle day in two forms. getText resolves it with the device's
 * resources and also stores the English version, which getCachedText returns. The cache is null
 * until getText runs for a day the mapper knows, and it stays unchanged when the mapper returns
 * null.
 */
package app.injection.members

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import androidx.annotation.StringRes
import app.cycle3.CycleDay
import java.util.Locale

class CycleDayInsight(private val context: Context, private val cycleDay: CycleDay) {
    private var cachedText: String? = null

    // Resources forced to English, independent of the device locale
    private fun getLocalizedResources(): Resources {
        // The shared configuration is copied so that only the derived context becomes English and
        // the app's own resources keep their locale.
        val conf: Configuration = context.resources.configuration
        val studyConfiguration = Configuration(conf)
        studyConfiguration.setLocale(Locale.ENGLISH)
        val localizedContext: Context = context.createConfigurationContext(studyConfiguration)
        return localizedContext.resources
    }

    private fun getStringForResources(@StringRes contentRes: Int, res: Resources): String {
        return res.getString(contentRes)
    }

    fun getText(): String? {
        return CycleDayTitleMapper.getInsightTitleResId(cycleDay)?.let {
            this.cachedText = getStringForResources(it, getLocalizedResources())
            getStringForResources(it, context.resources)
        }
    }

    fun getCachedText(): String? {
        return cachedText
    }
}

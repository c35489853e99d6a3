package ru.evtatia.sdk.two_fa

import android.content.Context
import android.content.Intent
import ru.evtatia.sdk.two_fa.analytics.AnalyticsLogger

/**
 * The entry point of the two-factor flow: the intent that opens it for one request, and the
 * logger its screens report their events to.
 */
object EvtaTiaTwoFa {

    var analyticsLogger: AnalyticsLogger? = null
        private set

    fun initTwoFaAnalyticsLogger(logger: AnalyticsLogger) {
        analyticsLogger = logger
    }

    fun confirm(context: Context, config: Config): Intent =
        Intent(context, EntryPointActivity::class.java).putExtra("config", config)
}

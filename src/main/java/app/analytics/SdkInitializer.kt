package app.analytics

import android.app.Application
import wa.o_2

internal class SdkInitializer(private val application: Application) : AnalyticsTracker() {

    private var client: o_2? = null

    /**
     * Each start() call overwrites client with the latest result.
     */
    override fun start() {
        client = o_2.b.f(application)
    }
}

/*
 * On start, creates a Facebook AppEventsLogger for the application and stores it in client.
 */
package app.analytics

import android.app.Application
import com.facebook.appevents.AppEventsLogger

internal class SdkInitializer(private val application: Application) : AnalyticsTracker() {

    private var client: AppEventsLogger? = null

    override fun start() {
        client = AppEventsLogger.newLogger(application)
    }
}

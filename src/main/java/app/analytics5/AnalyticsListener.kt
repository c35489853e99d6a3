/*
 * Callback that receives each analytics event passed to it.
 */
package app.analytics5

interface AnalyticsListener {
    fun onEvent(event: AnalyticsEvent)
}

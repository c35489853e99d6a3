/*
 * Queues home-screen widget refreshes as WorkManager one-time jobs for a given worker class. Each
 * immediate update builds input data with the action, the widget type and an optional height. It
 * enqueues that data under a name made from a per-widget tag pattern and the action, replacing any
 * pending job of that name. Construction also enqueues one long-delayed job under a fixed name,
 * which is kept if already present. All jobs retry with a linear 30-second backoff.
 */
package app.widget

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.ListenableWorker
import java.util.concurrent.TimeUnit

class WidgetUpdateScheduler(context: Context, private val workerClass: Class<out ListenableWorker>) {

    /**
     * The WorkManager instance is fetched lazily on first use, and the init block triggers that
     * use at construction.
     */
    private val workManager: WorkManager by lazy {
        createWorkManager(context)
    }

    init {
        scheduleDelayedUpdate()
    }

    private fun enqueueUpdate(action: String, tag: String, widgetType: String, widgetHeight: Int?) {
        // The tag pattern has one %s slot, so action "REFRESH" with the calendar pattern gives
        // TAG_UPDATE_CALENDAR_WIDGET_REFRESH_IMMEDIATE, and each widget and action pair owns one
        // queue entry.
        val uniqueName = String.format(tag, action)
        val dataBuilder = Data.Builder()
            .putString("PARAM_ACTION", action)
            .putString("PARAM_WIDGET_TYPE", widgetType)
        // The height is put into the data only when given, and only the calendar update passes
        // one.
        if (widgetHeight != null) {
            dataBuilder.putInt("PARAM_WIDGET_HEIGHT", widgetHeight)
        }
        val data = dataBuilder.build()
        val request = OneTimeWorkRequest.Builder(workerClass)
            .setBackoffCriteria(BackoffPolicy.LINEAR, DEFAULT_BACKOFF_DELAY_MILLIS.toLong(), TimeUnit.MILLISECONDS)
            .setInputData(data)
            .addTag(uniqueName)
            .build()
        // REPLACE cancels an existing job with the same name, so rapid repeats collapse to the
        // newest request.
        workManager.enqueueUniqueWork(uniqueName, ExistingWorkPolicy.REPLACE, request)
    }

    // Keeps a single update queued with a very long initial delay
    private fun scheduleDelayedUpdate() {
        val request = OneTimeWorkRequest.Builder(workerClass)
            .setBackoffCriteria(BackoffPolicy.LINEAR, DEFAULT_BACKOFF_DELAY_MILLIS.toLong(), TimeUnit.MILLISECONDS)
            .setInitialDelay(DELAY_MILLIS.toLong(), TimeUnit.MILLISECONDS)
            .addTag(TAG_UPDATE_WIDGETS)
            .build()
        // KEEP leaves an existing job of this name untouched, so building the scheduler again does
        // not push the delay forward.
        workManager.enqueueUniqueWork(TAG_UPDATE_WIDGETS, ExistingWorkPolicy.KEEP, request)
    }

    private fun createWorkManager(context: Context): WorkManager {
        return WorkManager.getInstance(context)
    }

    fun updateCalendarWidgetImmediately(action: String, widgetHeight: Int?) {
        enqueueUpdate(action, TAG_UPDATE_CALENDAR_WIDGET_IMMEDIATE, CALENDAR_WIDGET_NAME, widgetHeight)
    }


    fun updateCycleWidgetImmediately(action: String) {
        enqueueUpdate(action, TAG_UPDATE_CYCLE_WIDGET_IMMEDIATE, CYCLE_WIDGET_NAME, null)
    }

    fun updateDoubledWidgetImmediately(action: String) {
        enqueueUpdate(action, TAG_UPDATE_DOUBLED_WIDGET_IMMEDIATE, DOUBLED_WIDGET_NAME, null)
    }

    fun updateSmallCycleWidgetImmediately(action: String) {
        enqueueUpdate(action, TAG_UPDATE_SMALL_CYCLE_WIDGET_IMMEDIATE, SMALL_CYCLE_WIDGET_NAME, null)
    }

    fun updateSmallOvulationWidgetImmediately(action: String) {
        enqueueUpdate(action, TAG_UPDATE_SMALL_OVULATION_WIDGET_IMMEDIATE, SMALL_OVULATION_WIDGET_NAME, null)
    }

    fun updateSmallPeriodWidgetImmediately(action: String) {
        enqueueUpdate(action, TAG_UPDATE_SMALL_PERIOD_WIDGET_IMMEDIATE, SMALL_PERIOD_WIDGET_NAME, null)
    }

    companion object {
        private const val TAG_UPDATE_CALENDAR_WIDGET_IMMEDIATE = "TAG_UPDATE_CALENDAR_WIDGET_%s_IMMEDIATE"
        private const val TAG_UPDATE_CYCLE_WIDGET_IMMEDIATE = "TAG_UPDATE_CYCLE_WIDGET_%s_IMMEDIATE"
        private const val TAG_UPDATE_DOUBLED_WIDGET_IMMEDIATE = "TAG_UPDATE_DOUBLED_WIDGET_%s_IMMEDIATE"
        private const val TAG_UPDATE_SMALL_CYCLE_WIDGET_IMMEDIATE = "TAG_UPDATE_SMALL_CYCLE_WIDGET_%s_IMMEDIATE"
        private const val TAG_UPDATE_SMALL_OVULATION_WIDGET_IMMEDIATE = "TAG_UPDATE_SMALL_OVULATION_WIDGET_%s_IMMEDIATE"
        private const val TAG_UPDATE_SMALL_PERIOD_WIDGET_IMMEDIATE = "TAG_UPDATE_SMALL_PERIOD_WIDGET_%s_IMMEDIATE"
        private const val TAG_UPDATE_WIDGETS = "TAG_UPDATE_WIDGETS_DELAYED"
        private const val CALENDAR_WIDGET_NAME = "Big Calendar"
        private const val CYCLE_WIDGET_NAME = "Medium Cycle"
        private const val DOUBLED_WIDGET_NAME = "Small Double"
        private const val SMALL_CYCLE_WIDGET_NAME = "Small Cycle"
        private const val SMALL_OVULATION_WIDGET_NAME = "Small Ovulation"
        private const val SMALL_PERIOD_WIDGET_NAME = "Small Period"
        /**
         * This is the linear backoff step in milliseconds, so retries wait 30 s, then 60 s, then
         * 90 s, and so on.
         */
        private const val DEFAULT_BACKOFF_DELAY_MILLIS = 30000
        /**
         * 3,153,600,000,000 ms is 36,500 days.
         */
        private const val DELAY_MILLIS = 3153600000000L
    }
}

package com.gartavio.womancalendar.reminder.core

import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ReminderBroadcastReceiverTest {

    @Test
    fun aBootBroadcastQueuesTheReminderService() {
        val app = RuntimeEnvironment.getApplication()
        // The manifest's receiver takes the boot broadcast and hands it to the reminder service's
        // job queue.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        ShadowLooper.idleMainLooper()

        val jobs = app.getSystemService(JobScheduler::class.java).allPendingJobs
        assertEquals(
            listOf(1001 to ComponentName(app, ReminderIntentService::class.java)),
            jobs.map { it.id to it.service }
        )
    }
}

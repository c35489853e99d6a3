package com.gartavio.womancalendar.reminder.core

import android.Manifest
import android.app.AlarmManager
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

    @Test
    fun anExactAlarmGrantQueuesTheReminderService() {
        val app = RuntimeEnvironment.getApplication()
        // The system sends the exact-alarm state change only to apps that ask for the permission;
        // the permission flow asks for it after the notification permission.
        val asked = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS)
            .requestedPermissions!!.toList()
        assertTrue(asked.containsAll(listOf(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.SCHEDULE_EXACT_ALARM)))

        app.sendBroadcast(Intent(AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED))
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(1001), app.getSystemService(JobScheduler::class.java).allPendingJobs.map { it.id })
    }
}

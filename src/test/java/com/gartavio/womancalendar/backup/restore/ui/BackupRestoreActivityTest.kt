package com.gartavio.womancalendar.backup.restore.ui

import android.content.Intent
import android.net.Uri
import com.gartavio.womancalendar.launcher.ui.LauncherActivity
import host.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BackupRestoreActivityTest {

    @Test
    fun aBackupFileOpenedFromMailReachesTheRestoreScreen() {
        val app = RuntimeEnvironment.getApplication()
        // The backup screen shares backup.clover as application/clover; tapping the attachment is a
        // VIEW of that type from another app.
        val open = Intent(Intent.ACTION_VIEW)
            .setDataAndType(Uri.parse("content://mail.attachments/backup.clover"), "application/clover")
        val target = app.packageManager.resolveActivity(open, 0)?.activityInfo
        assertEquals(BackupRestoreActivity::class.java.name, target?.name)
        assertTrue(target!!.exported)

        // The screen reads the file the VIEW carries (this one holds no backup) and reports the
        // outcome through the launcher; without a file it would close with nothing started.
        Robolectric.buildActivity(BackupRestoreActivity::class.java, open.setClassName(app, target.name)).setup()
        val result = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(LauncherActivity::class.java.name, result?.component?.className)
        assertEquals("RESTORE_FAILED", result?.getStringExtra("backup_action"))
    }
}

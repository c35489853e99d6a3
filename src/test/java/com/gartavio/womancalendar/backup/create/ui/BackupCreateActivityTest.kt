/*
 * Runs a full backup round trip. A stored profile and one text note are saved by the create screen
 * into backup.clover in the external cache, and the file is decoded and checked. The notes are
 * then deleted, the restore screen reads the shared file back, and the launcher and main screen
 * follow with the success alert. Each stage hands on through the next activity the app starts,
 * read from the application's shadow queue, so the stages must run in this order. A backend server
 * is started for each instance and stopped after.
 */
package com.gartavio.womancalendar.backup.create.ui

import host.waitFor
import android.content.Intent
import android.net.Uri
import android.view.View
import app.analytics.events3.SaveSource
import app.di2.AppComponent
import app.di2.FeatureModule
import app.notifications.TextNoteEntity
import backend.BackendServer
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.backup.restore.ui.BackupRestoreActivity
import com.gartavio.womancalendar.launcher.ui.LauncherActivity
import com.gartavio.womancalendar.root.ui.RootActivity
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.threeten.bp.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class BackupCreateActivityTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun aBackupSavedFromTheScreenHoldsTheNotesAndRestoresThemWithAnAlert() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        val component = app.dependencies as AppComponent
        val profiles = component.getProfileRepository()
        // A user who finished onboarding, so the restore screen asks before it replaces her data.
        profiles.current = profiles.current.apply {
            timestamp = LocalDateTime.now()
            birthYear = 1995
            canUseAppFeatures = true
        }
        val notes = component.getReminderService()
        // runBlocking waits for the suspending insert, so the note is stored before the screen
        // reads the data.
        runBlocking {
            notes.insert(TextNoteEntity(createdAt = LocalDateTime.of(2024, 3, 5, 10, 0), content = "note kept in the backup"))
        }

        // Save: the download button's presenter call writes the file and opens the share sheet on it.
        val activity = Robolectric.buildActivity(
            BackupCreateActivity::class.java,
            BackupCreateActivity.createIntent(app, SaveSource.SETTINGS)
        ).setup().get()
        // The presenter is called directly instead of clicking, and the test then waits up to 20 s
        // for the chooser the app starts.
        activity.presenter.downloadBackup()
        val chooser = waitFor(20_000) { shadowOf(app).nextStartedActivity }
        assertNotNull("share sheet opened", chooser)
        // The chooser wraps the share intent in EXTRA_INTENT. Its EXTRA_STREAM is the Uri the
        // restore screen opens later.
        @Suppress("DEPRECATION")
        val backupUri = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!

        val file = File(app.externalCacheDir, "backup.clover")
        assertTrue("backup file written", file.length() > 0)
        // The file is decoded by the object that FeatureModule's provideBillingGateway returns,
        // built here outside the component with the component's analytics.
        val backup = FeatureModule().provideBillingGateway(component.getAnalytics()).decode(file.readBytes())
        assertEquals(listOf("note kept in the backup"), backup.textNoteEntities.map { it.content })
        assertEquals(1995, backup.backupProfile.birthYear)

        // Restore: the notes are gone, the restore screen reads the saved file back.
        runBlocking { notes.deleteAll() }
        val restore = Robolectric.buildActivity(
            BackupRestoreActivity::class.java,
            Intent(app, BackupRestoreActivity::class.java).setData(backupUri)
        ).setup().get()
        restore.presenter.onRestoreConfirmed()
        // A successful restore starts the launcher with backup_action set to RESTORE_SUCCESS, and
        // the test allows up to 30 s for it.
        val result = waitFor(30_000) { shadowOf(app).nextStartedActivity }
        assertEquals(LauncherActivity::class.java.name, result?.component?.className)
        assertEquals("RESTORE_SUCCESS", result?.getStringExtra("backup_action"))
        assertEquals(listOf("note kept in the backup"), runBlocking { notes.getAll() }.map { it.content })

        // The launcher opens the main screen, which confirms the restore in an alert.
        Robolectric.buildActivity(LauncherActivity::class.java, result).setup()
        val main = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(RootActivity::class.java.name, main?.component?.className)
        Robolectric.buildActivity(RootActivity::class.java, main).setup()
        val title = app.getString(R.string.backup_alert_success_title)
        // Searches the views of the latest showing dialog for the success title. The list is null
        // or empty while no view carries the title, and the wait goes on.
        assertNotNull(waitFor {
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
                ?.let { ArrayList<View>().apply { it.findViewsWithText(this, title, View.FIND_VIEWS_WITH_TEXT) } }
                ?.takeIf { it.isNotEmpty() }
        })
    }
}

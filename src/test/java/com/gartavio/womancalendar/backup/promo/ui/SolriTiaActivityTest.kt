/*
 * Opens the SolriTia promo screen and checks that starting it alone stores the
 * backup_promo_has_been_shown key. The first button must start BackupCreateActivity with PROMO as
 * param_source and finish the promo. A backend server runs for each test instance.
 */
package com.gartavio.womancalendar.backup.promo.ui

import app.di2.AppComponent
import backend.BackendServer
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.backup.create.ui.BackupCreateActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SolriTiaActivityTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun thePromoIsMarkedShownAndSaveOpensBackupCreation() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        val storage = (app.dependencies as AppComponent).getKeyValueStorage()

        val activity = Robolectric.buildActivity(SolriTiaActivity::class.java).setup().get()
        // Only the key's presence is checked, so any stored value counts as shown.
        assertTrue(storage.contains("backup_promo_has_been_shown"))

        activity.findViewById<android.view.View>(R.id.firstButton).performClick()
        // Idling the main looper lets work posted by the click run before the started intent is
        // read.
        ShadowLooper.idleMainLooper()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(BackupCreateActivity::class.java.name, next?.component?.className)
        assertEquals("PROMO", next?.getStringExtra("param_source"))
        assertTrue(activity.isFinishing)
    }
}

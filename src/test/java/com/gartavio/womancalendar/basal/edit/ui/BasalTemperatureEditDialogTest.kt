/*
 * Drives the basal temperature add flow from the list screen to a stored reading, with a local
 * back end started for each test and stopped after it. The test opens the list and taps the add
 * button. It waits for the edit dialog fragment, reads the dialog's private binding by reflection,
 * types a value and confirms. It then checks that the repository holds exactly that reading dated
 * today, that the dialog is gone and that the list grew by one row. Every waitFor block yields
 * null until its condition holds, often through takeIf.
 */
package com.gartavio.womancalendar.basal.edit.ui

import host.waitFor
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.di2.AppComponent
import backend.BackendServer
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.basal.list.ui.ZalvoTiaListActivity
import databinding.ViewBasalTemperatureEditDialogBinding
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class BasalTemperatureEditDialogTest {

    /**
     * The server starts as the test instance is built, and JUnit builds a new instance for each
     * test method, so every test gets its own server.
     */
    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun theFirstReadingAddedFromTheListIsStoredAndListed() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        val component = app.dependencies as AppComponent
        val profiles = component.getProfileRepository()
        profiles.current = profiles.current.apply { timestamp = LocalDateTime.now() }
        val activity = Robolectric.buildActivity(ZalvoTiaListActivity::class.java, ZalvoTiaListActivity.createIntent(app))
            .setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvTemperatues)
        // The row count before any reading exists is kept, because the list may hold rows that are
        // not readings; the last check compares against this count plus one.
        val emptyCount = waitFor { list.adapter?.itemCount }!!

        // No reading is stored yet: the add button opens the edit dialog (its presenter injected).
        activity.findViewById<View>(R.id.fabAdd).performClick()
        val dialog = waitFor { activity.supportFragmentManager.fragments.firstOrNull { it is BasalTemperatureEditDialog } }
        assertNotNull(dialog)
        // binding is a private field of the dialog, so it is read by reflection; renaming that
        // field makes this line throw NoSuchFieldException.
        val binding = BasalTemperatureEditDialog::class.java.getDeclaredField("binding")
            .apply { isAccessible = true }.get(dialog) as ViewBasalTemperatureEditDialogBinding
        // The field takes input once the dialog has looked for the last reading (there is none).
        waitFor { binding.edtZalvoTia.onFocusChangeListener }
        binding.edtZalvoTia.setText("36.6")
        // The confirm button is pressed only after the typed value has enabled it.
        waitFor { binding.positiveButton.takeIf { it.isEnabled } }
        binding.positiveButton.performClick()

        // getAll2 is a suspend call, so it runs blocking inside the poll; takeIf turns an empty
        // list into null, so the wait goes on until the save lands.
        val stored = waitFor { runBlocking { component.getDiagnosticsRepository().getAll2() }.takeIf { it.isNotEmpty() } }
        // The text "36.6" must come back as the Float 36.6f, and a list of exactly one element
        // also rules out a duplicate save.
        assertEquals(listOf(36.6f), stored?.map { it.value })
        assertEquals(LocalDate.now(), stored!![0].createdAt.toLocalDate())
        // takeIf { it } maps false to null, so this waits until the dialog fragment is removed;
        // assertNotNull fails if it never is.
        assertNotNull(waitFor { activity.supportFragmentManager.fragments.none { it is BasalTemperatureEditDialog }.takeIf { it } })
        assertEquals(emptyCount + 1, waitFor { list.adapter?.itemCount?.takeIf { it == emptyCount + 1 } })
    }
}

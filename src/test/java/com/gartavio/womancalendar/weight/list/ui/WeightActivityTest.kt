/*
 * Runs the weight screen from start to finish. With a stored profile, opening WeightActivity with
 * the ADD action shows a WeightEditDialog. The test types a weight, waits for the save button to
 * be enabled and clicks it. It then checks that the store reached through getPushService holds one
 * record of 62.5 dated today, that the list grew by one and that the dialog is gone. Each waitFor
 * polls its block until it gives a non-null value, so each takeIf turns a "not yet" into null.
 */
package com.gartavio.womancalendar.weight.list.ui

import host.waitFor
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.di2.AppComponent
import app.weight.format.WeightAction
import backend.BackendServer
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.weight.edit.ui.WeightEditDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class WeightActivityTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun aWeightEnteredInTheEditDialogIsStoredAndListed() {
        val app = RuntimeEnvironment.getApplication()
        val component = (app as WomanCalendarApp).dependencies as AppComponent
        // A user who has finished onboarding, so the screen can draw her cycle chart.
        val profiles = component.getProfileRepository()
        profiles.current = profiles.current.apply { timestamp = LocalDateTime.now() }
        val activity = Robolectric.buildActivity(
            WeightActivity::class.java,
            WeightActivity.buildIntent(app, WeightAction.ADD)
        ).setup().get()
        // The count is taken before saving, so the final check is relative to whatever the list
        // showed at the start rather than assuming zero rows.
        val emptyCount = activity.findViewById<RecyclerView>(R.id.rvWeights).adapter!!.itemCount

        // The ADD action opens the edit dialog for a new entry.
        val dialog = waitFor {
            // The dialog is found by a tag equal to its class's simple name; the lookup is null
            // until the fragment is added, which keeps waitFor polling.
            activity.supportFragmentManager.findFragmentByTag(WeightEditDialog::class.java.simpleName)
                as WeightEditDialog?
        }
        assertNotNull(dialog)
        val root = dialog!!.requireView()
        val save = root.findViewById<View>(R.id.btnSave)
        root.findViewById<EditText>(R.id.edtWeight).setText("62.5")
        // The typed value reaches the presenter after its debounce and enables saving.
        assertNotNull(waitFor { save.takeIf { it.isEnabled } })
        save.performClick()

        // blockingGet waits for the stored list, and takeIf turns an empty list into null, so the
        // wait lasts until the save has landed.
        val stored = waitFor { component.getPushService().getAll().blockingGet().takeIf { it.isNotEmpty() } }
        assertEquals(1, stored!!.size)
        // Exact float equality holds because 62.5 is exactly representable in binary, so parsing
        // "62.5" gives this very value.
        assertEquals(62.5f, stored[0].value)
        assertEquals(LocalDate.now(), stored[0].createdAt.toLocalDate())

        // The dialog closes and the weight screen reloads and lists the new entry.
        assertNotNull(waitFor { activity.findViewById<View>(R.id.fabAdd).takeIf { it.visibility == View.VISIBLE } })
        // The empty-state view is hidden once at least one entry exists.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.emptyWeight).visibility)
        assertEquals(emptyCount + 1, activity.findViewById<RecyclerView>(R.id.rvWeights).adapter!!.itemCount)
        assertTrue(activity.supportFragmentManager.fragments.none { it is WeightEditDialog })
    }
}

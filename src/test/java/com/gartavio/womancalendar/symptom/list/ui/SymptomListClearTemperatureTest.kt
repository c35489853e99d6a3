/*
 * Checks that emptying a stored basal temperature in the day's symptom list deletes it when the
 * day is saved. A profile with a timestamp and a 36.6 reading at 08:00 today are stored first.
 * Then the list is opened, the temperature row is tapped, the dialog's field is emptied and
 * confirmed, and the day is saved. Reading all stored temperatures afterwards must give no values.
 */
package com.gartavio.womancalendar.symptom.list.ui

import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.analytics.calendar.AnalyticsScreen
import app.deeplinks.BasalTemperatureEntity
import app.di2.AppComponent
import backend.BackendServer
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import host.waitFor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class SymptomListClearTemperatureTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun anEmptiedTemperatureIsRemovedWhenTheDayIsSaved() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        val component = app.dependencies as AppComponent
        val profiles = component.getProfileRepository()
        // As in the other screen tests, a timestamp on the profile stands for finished onboarding.
        // The changed profile is assigned back to current, not only mutated.
        profiles.current = profiles.current.apply { timestamp = LocalDateTime.now() }
        val temperatures = component.getDiagnosticsRepository()
        // The reading is timed at 08:00 today, so it falls on the day the list is opened for.
        runBlocking(Dispatchers.IO) { temperatures.add(BasalTemperatureEntity(value = 36.6f, createdAt = LocalDate.now().atTime(8, 0))) }

        val list = Robolectric.buildActivity(
            SymptomListActivity::class.java,
            SymptomListActivity.createIntent(app, LocalDate.now(), AnalyticsScreen.DAY_INFO)
        ).setup().get()
        // The day's row shows the stored reading; emptying its field removes the value.
        val row = waitFor {
            // A row matches when its text starts with the basal temperature label and ends with
            // "36.6", the stored 36.6f as displayed, so another row that shares the label prefix
            // does not match.
            list.findViewById<ViewGroup>(R.id.container).let { c ->
                (0 until c.childCount).map { c.getChildAt(it) }
                    .firstOrNull { (it as? TextView)?.text?.startsWith(app.getString(R.string.basal_temperature)) == true && it.text.endsWith("36.6") }
            }
        }!!
        row.performClick()
        // The latest dialog is the one the tap just opened. Its field is found by walking the
        // window's view tree rather than by an id.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        (dialog.window!!.decorView as ViewGroup).findEdit().setText("")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Save is enabled only after the emptied value reaches the screen, so it is polled before
        // the click.
        waitFor { list.findViewById<android.view.View>(R.id.btnSave).takeIf { it.isEnabled } }!!.performClick()
        waitFor { list.isFinishing.takeIf { it } }

        // The save ran before the screen closed.
        val stored = runBlocking(Dispatchers.IO) { temperatures.getAll2() }
        // Comparing the value lists gives an empty list when the reading was deleted; on failure
        // the leftover values are printed.
        assertEquals(emptyList<Float>(), stored.map { it.value })
    }

    /**
     * Depth-first search for the first EditText. The return inside runCatching returns from
     * findEdit itself. A nested group with no field throws from error, and runCatching swallows
     * that so the loop moves on to the next child. Only when the whole tree has no field does the
     * outermost call throw "no field".
     */
    private fun ViewGroup.findEdit(): EditText {
        for (i in 0 until childCount) {
            val v = getChildAt(i)
            if (v is EditText) return v
            if (v is ViewGroup) runCatching { return v.findEdit() }
        }
        error("no field")
    }
}

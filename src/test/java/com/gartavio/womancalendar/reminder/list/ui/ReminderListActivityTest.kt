package com.gartavio.womancalendar.reminder.list.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.reminder.dradario.ui.DradarioReminderSettingsActivity
import host.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReminderListActivityTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    private fun hasText(view: View, text: String): Boolean = when (view) {
        is TextView -> view.text.toString() == text
        is ViewGroup -> (0 until view.childCount).any { hasText(view.getChildAt(it), text) }
        else -> false
    }

    @Test
    fun tappingTheContraceptionRowOpensItsSettings() {
        // The profile settings open the list with a plain intent; missing reminders are stored on opening.
        val activity = Robolectric.buildActivity(ReminderListActivity::class.java).setup().visible().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        val title = activity.getString(R.string.settings_reminder_dradario)

        val row = waitFor {
            list.measure(0, 0)
            list.layout(0, 0, 1080, 1920)
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { hasText(it, title) }
        }
        assertNotNull(row)
        assertEquals(3, list.adapter!!.itemCount)
        row!!.performClick()

        val started = waitFor { shadowOf(activity).nextStartedActivity }
        assertEquals(DradarioReminderSettingsActivity::class.java.name, started!!.component!!.className)
    }
}

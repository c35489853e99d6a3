/*
 * Tests the note-type order screen's visibility toggle through the string list it stores in the
 * health repository under "ordered_note_types". firstCategoryRow launches the screen and waits for
 * the adapter's third row. Each test taps that row's visibility button and reads the stored list
 * back.
 */
package com.gartavio.womancalendar.settings.note.ui

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di2.AppComponent
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import host.waitFor
import notes.NoteType
import tracker.item.toTrackerItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class NoteTypesOrderActivityTest {

    @Test
    fun hidingACategoryStoresTheOrderWithoutIt() {
        val app = RuntimeEnvironment.getApplication()
        val storage = ((app as WomanCalendarApp).dependencies as AppComponent).getHealthRepository()
        val row = firstCategoryRow()
        // The row's title text is kept so the hidden type can be found again from it.
        val first = row.itemView.findViewById<TextView>(R.id.tvSymptom).text.toString()
        row.itemView.findViewById<android.view.View>(R.id.ibSymptomVisibility).performClick()

        val stored = storage.getStringList("ordered_note_types", emptyList())
        // Maps the title back to a type by resolving each trackable type's title resource and
        // comparing strings; first throws if no title matches.
        val hidden = NoteType.getTrackableTypes().first { app.getString(it.toTrackerItem().getTitleRes()) == first }
        assertFalse(hidden.key in stored)
        // Checking for a non-empty list as well means a cleared list cannot pass the check above
        // simply by containing nothing.
        assertTrue(stored.isNotEmpty())
    }

    @Test
    fun hidingTheOnlyVisibleCategoryKeepsItStored() {
        val app = RuntimeEnvironment.getApplication()
        val storage = ((app as WomanCalendarApp).dependencies as AppComponent).getHealthRepository()
        // A stored order with a single category makes the first category row the only visible one.
        storage.setStringList("ordered_note_types", listOf(NoteType.SYMPTOM.key))

        // The screen refuses with its dialog; the stored order still shows the one category.
        firstCategoryRow().itemView.findViewById<android.view.View>(R.id.ibSymptomVisibility).performClick()

        assertEquals(listOf(NoteType.SYMPTOM.key), storage.getStringList("ordered_note_types", emptyList()))
    }

    /** The app settings open the order screen; row 0 is the recommended-order switch, row 1 the title, row 2 the first category. */
    private fun firstCategoryRow(): RecyclerView.ViewHolder {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(NoteTypesOrderActivity::class.java,
            NoteTypesOrderActivity.createIntent(app, "Settings")).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        val row = waitFor {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            // findViewHolderForAdapterPosition returns null until position 2 is laid out, so each
            // poll advances the looper by 50 ms and asks again.
            list.findViewHolderForAdapterPosition(2)
        }
        assertNotNull(row)
        // The assertion fails first when no row appeared, so the non-null cast is reached only
        // with a row.
        return row!!
    }
}

/*
 * Robolectric tests that drive the calendar's day panel inside a real MainCalendarActivity, with a
 * local backend running. The first test taps the log-symptoms card and checks that a
 * SymptomListActivity is started for a result. It then builds that screen from the captured
 * intent, picks the first chip and saves, and reads the stored tags back from the insights
 * repository. The second test inserts two tags for today before the calendar starts, then waits
 * for the panel to show two icons. Each wait gives waitFor a block that yields null until its
 * condition holds.
 */
package com.gartavio.womancalendar.dayinfo.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import app.analytics2.SymptomType
import app.analytics2.TagEntity
import app.di2.AppComponent
import app.symptom.mapping.presentationFor
import backend.BackendServer
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.calendar.main.ui.MainCalendarActivity
import com.gartavio.womancalendar.symptom.list.ui.SymptomListActivity
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import dayinfo.DayInfoSheetState
import host.waitFor
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class DayInfoViewTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun logSymptomsOpensTheDaysSymptomListWhichSavesAPickedTag() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        val component = app.dependencies as AppComponent
        val profiles = component.getProfileRepository()
        // Stamping the current profile's timestamp before any screen is built is the same step
        // LauncherActivityTest uses to reach the main screen instead of onboarding.
        profiles.current = profiles.current.apply { timestamp = LocalDateTime.now() }
        val calendar = Robolectric.buildActivity(MainCalendarActivity::class.java, Intent(app, MainCalendarActivity::class.java)).setup().get()
        // waitFor can hand back null, as the assertNotNull calls around it show; the !! turns that
        // into an immediate failure.
        val dayInfo = waitFor { calendar.findViewById<DayInfoView>(R.id.dayInfoView) }!!
        dayInfo.setSelectedDate(LocalDate.now())
        dayInfo.setState(DayInfoSheetState.OPEN)
        // The card is clicked only once the sheet is no longer hidden.
        waitFor { dayInfo.takeIf { !it.isBottomSheetHidden() } }

        dayInfo.findViewById<View>(R.id.cvLogSymptoms).performClick()
        // The shadow records intents passed to startActivityForResult; a start made any other way
        // leaves this null and fails the class-name check.
        val started = waitFor { shadowOf(calendar).nextStartedActivityForResult }
        assertEquals(SymptomListActivity::class.java.name, started?.intent?.component?.className)

        // The list screen is built from the exact intent the card sent, so whatever that intent
        // carries reaches it as it would in the app.
        val list = Robolectric.buildActivity(SymptomListActivity::class.java, started!!.intent).setup().get()
        // Only the container's direct children are scanned, for the first ChipGroup, and its first
        // chip is taken; no group, or an empty one, gives null and the wait keeps polling.
        val chip = waitFor {
            list.findViewById<ViewGroup>(R.id.container).let { container ->
                (0 until container.childCount).map { container.getChildAt(it) }.filterIsInstance<ChipGroup>().firstOrNull()?.getChildAt(0) as Chip?
            }
        }
        assertNotNull(chip)
        chip!!.performClick()
        // Save is clicked only after it becomes enabled following the chip click.
        waitFor { list.findViewById<View>(R.id.btnSave).takeIf { it.isEnabled } }
        list.findViewById<View>(R.id.btnSave).performClick()

        // takeIf { it } turns the Boolean into true or null, the non-null signal waitFor waits
        // for.
        waitFor { list.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(list).resultCode)
        val tags = component.getInsightsRepository()
        // The repository read runs on an Rx io thread and the test blocks on its result.
        val saved = Single.fromCallable { tags.getTagEntitiesForDate(LocalDate.now()) }.subscribeOn(Schedulers.io()).blockingGet()
        assertEquals(1, saved.size)
        // The saved tag's label is resolved through its presentation's label resource and compared
        // with the chip's text, tying the stored tag to the chip that was picked.
        assertEquals(chip.text.toString(), list.getString(saved[0].tag.presentationFor().getLabelRes(saved[0].tag)))
    }

    @Test
    fun theDayPanelShowsTheSymptomsLoggedForTheDay() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        val component = app.dependencies as AppComponent
        val profiles = component.getProfileRepository()
        profiles.current = profiles.current.apply { timestamp = LocalDateTime.now() }
        // Both tags are inserted before the activity is built and are set at noon today, so they
        // fall on the date selected below.
        runBlocking {
            component.getInsightsRepository().insert(listOf(
                TagEntity(createdAt = LocalDate.now().atTime(LocalTime.NOON), tag = SymptomType.HEADACHE),
                TagEntity(createdAt = LocalDate.now().atTime(LocalTime.NOON), tag = SymptomType.ACNE),
            ))
        }
        val calendar = Robolectric.buildActivity(MainCalendarActivity::class.java, Intent(app, MainCalendarActivity::class.java)).setup().get()
        val dayInfo = waitFor { calendar.findViewById<DayInfoView>(R.id.dayInfoView) }!!
        dayInfo.setSelectedDate(LocalDate.now())
        dayInfo.setState(DayInfoSheetState.OPEN)

        // The panel shows an icon for each logged symptom in place of its prompt.
        val selected = dayInfo.findViewById<LinearLayout>(R.id.llSelectedSymptoms)
        // Two children that are both ImageView means one icon for each of the two inserted
        // symptoms.
        assertNotNull(waitFor { selected.takeIf { it.childCount == 2 && (0 until 2).all { i -> it.getChildAt(i) is ImageView } } })
    }
}

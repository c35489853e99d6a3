package com.gartavio.womancalendar.landador.exercise.ui

import androidx.recyclerview.widget.RecyclerView
import com.gartavio.womancalendar.R
import host.waitFor
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LandadorActivityTest {

    // Opened as the self-care tab opens it; a first run gets the trial exercise (3 s + 3 s, 5 times).
    private fun open() = Robolectric.buildActivity(LandadorActivity::class.java).setup().also { c ->
        waitFor { c.get().binding.repeatText.text.takeIf { it.isNotEmpty() } }
    }

    @Test
    fun theLevelSheetListsTheLevelsAndAPickedLevelIsLoaded() {
        val controller = open()
        val activity = controller.get()
        activity.binding.levelButton.performClick()
        // The sheet's first row is the instruction card, then one row per level: trial, beginner, ...
        val list = waitFor {
            activity.supportFragmentManager.fragments.firstOrNull()?.view
                ?.findViewById<RecyclerView>(R.id.rvLevels)?.takeIf { it.childCount > 2 }
        }
        assertNotNull("no level rows shown", list)
        list!!.getChildAt(2).performClick()
        // Beginner's first exercise: 10 repeats of 3 s + 3 s.
        val repeats = waitFor { activity.binding.repeatText.text.toString().takeIf { "10" in it } }
        assertNotNull(repeats)
        assertEquals("01:00", activity.binding.durationText.text.toString())
        controller.pause().stop().destroy()
    }

    @Test
    fun theProgressBarFillsAsTheExerciseRuns() {
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        try {
            val controller = open()
            val activity = controller.get()
            // Robolectric's media player plays no raw sound, so the sound cue is off.
            activity.binding.soundCheckBox.isChecked = false
            val queued = TestScheduler::class.java.getDeclaredField("queue").apply { isAccessible = true }.get(clock) as java.util.Queue<*>
            val before = queued.size
            activity.binding.mainButton.performClick()
            // The ticks are subscribed to on an io thread; the clock moves once they are (on its queue).
            waitFor { true.takeIf { queued.size > before } }
            // Half of the 30 s exercise: the bar (0..1000) is half full.
            repeat(15) {
                clock.advanceTimeBy(1, TimeUnit.SECONDS)
                waitFor(2_000) { activity.binding.durationText.text.toString().takeIf { t -> t == "00:%02d".format(29 - it) } }
            }
            ShadowLooper.idleMainLooper()
            assertEquals(500, activity.binding.progressView.progress)
            controller.pause().stop().destroy()
        } finally {
            RxJavaPlugins.reset()
        }
    }

    @Test
    fun aTapBeforeTheExerciseHasLoadedIsIgnored() {
        // The exercise loads on an io thread; held back here, the tap comes before it.
        val io = TestScheduler()
        RxJavaPlugins.setIoSchedulerHandler { io }
        try {
            val controller = Robolectric.buildActivity(LandadorActivity::class.java).setup()
            val activity = controller.get()
            activity.binding.mainButton.performClick()
            io.triggerActions()
            assertNotNull(waitFor { activity.binding.repeatText.text.takeIf { it.isNotEmpty() } })
            controller.pause().stop().destroy()
        } finally {
            RxJavaPlugins.reset()
        }
    }
}

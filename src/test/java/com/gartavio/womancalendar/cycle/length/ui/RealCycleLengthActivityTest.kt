package com.gartavio.womancalendar.cycle.length.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import app.di2.AppComponent
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import host.composeRoot
import host.find
import host.texts
import host.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RealCycleLengthActivityTest {

    // Saving shows a spinner that never lets the host's looper idle (the view model's own test
    // covers the save), so the screen is left through its other button.
    @Test
    fun keepingTheAverageClosesThePromptAndLeavesTheProfile() {
        val app = RuntimeEnvironment.getApplication()
        val profiles = ((app as WomanCalendarApp).dependencies as AppComponent).getProfileRepository()
        profiles.current = profiles.current.apply { cycleLength = 28 }
        // The period edit screen opens the prompt with the average and the last cycle's length.
        val activity = Robolectric.buildActivity(RealCycleLengthActivity::class.java,
            RealCycleLengthActivity.createIntent(app, 28, 33)).setup().get()
        val keep = app.getString(R.string.real_cycle_length_update)

        val button = waitFor(20_000) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            composeRoot(activity.window.decorView)?.let { root ->
                find(root.semanticsOwner.unmergedRootSemanticsNode) {
                    it.config.getOrNull(SemanticsActions.OnClick) != null && keep in texts(it)
                }
            }
        }
        button!!.config[SemanticsActions.OnClick].action!!.invoke()

        assertNotNull(waitFor(20_000) { activity.isFinishing.takeIf { it } })
        assertEquals(28, profiles.current.cycleLength)
    }
}

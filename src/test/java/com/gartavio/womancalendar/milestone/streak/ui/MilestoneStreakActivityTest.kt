/*
 * Opens MilestoneStreakActivity for a streak of 3 on a Wednesday and waits for the title built
 * from the streak_days plural. It then invokes the click action of the node labelled with the
 * streak button text and expects the activity to finish.
 */
package com.gartavio.womancalendar.milestone.streak.ui

import androidx.compose.ui.semantics.SemanticsActions
import com.gartavio.womancalendar.R
import host.composeRoot
import host.find
import host.texts
import host.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.DayOfWeek

@RunWith(RobolectricTestRunner::class)
class MilestoneStreakActivityTest {

    @Test
    fun theStreakScreenShowsItsCountAndItsButtonCloses() {
        val app = RuntimeEnvironment.getApplication()
        // MilestoneLifecycleTracker opens it over the resumed activity for a StreakDay event.
        val activity = Robolectric.buildActivity(
            MilestoneStreakActivity::class.java,
            MilestoneStreakActivity.createIntent(app, 3, DayOfWeek.WEDNESDAY),
        ).setup().get()
        // The plural is chosen for 3 and formatted with 3, then placed in the title, matching the
        // 3 passed to createIntent.
        val title = app.getString(R.string.milestone_streak_title, app.resources.getQuantityString(R.plurals.streak_days, 3, 3))

        // Search happens only once the title is present, then for a clickable node holding the
        // button's label.
        val button = waitFor {
            composeRoot(activity.window.decorView)?.semanticsOwner?.unmergedRootSemanticsNode
                ?.takeIf { title in texts(it) }
                ?.let { root -> find(root) { SemanticsActions.OnClick in it.config && app.getString(R.string.milestone_streak_button) in texts(it) } }
        }
        // The click action is invoked directly on the semantics node.
        button!!.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(true, waitFor { true.takeIf { activity.isFinishing } })
    }
}

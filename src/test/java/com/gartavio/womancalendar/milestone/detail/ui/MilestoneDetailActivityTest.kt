/*
 * Opens MilestoneDetailActivity for an unearned STORIES milestone at 3 of 10 and waits until the
 * progress string formatted with 3 and 10 appears. It then finds a clickable node whose texts
 * include the got-it label, invokes its click action directly, and expects the activity to finish.
 */
package com.gartavio.womancalendar.milestone.detail.ui

import androidx.compose.ui.semantics.SemanticsActions
import com.gartavio.womancalendar.R
import cycle.tracking.AchievementType
import cycle.tracking.MilestoneProgress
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

@RunWith(RobolectricTestRunner::class)
class MilestoneDetailActivityTest {

    @Test
    fun anUnearnedMilestoneShowsItsProgressAndGotItCloses() {
        val app = RuntimeEnvironment.getApplication()
        // The profile's milestone list opens it with the tapped milestone's progress.
        val activity = Robolectric.buildActivity(
            MilestoneDetailActivity::class.java,
            MilestoneDetailActivity.newIntent(app, MilestoneProgress(AchievementType.STORIES, false, 3, 10, null)),
        ).setup().get()
        // Formatted with the same 3 and 10 as the intent, so any other progress shown never
        // matches and the wait fails.
        val progress = app.getString(R.string.milestone_progress_stories, 3, 10)

        // The button is searched for only after the progress text shows, so the search runs on
        // loaded content.
        val button = waitFor {
            composeRoot(activity.window.decorView)?.semanticsOwner?.unmergedRootSemanticsNode
                ?.takeIf { progress in texts(it) }
                ?.let { root -> find(root) { SemanticsActions.OnClick in it.config && app.getString(R.string.milestone_got_it) in texts(it) } }
        }
        // Invoking the semantics action runs the button's click handler without any touch event.
        button!!.config[SemanticsActions.OnClick].action!!.invoke()
        // true.takeIf yields true or null, so a screen that never finishes leaves null and fails
        // the equality check.
        assertEquals(true, waitFor { true.takeIf { activity.isFinishing } })
    }
}

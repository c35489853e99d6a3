/*
 * Opens MilestoneAchievementActivity with the intent for the STORIES achievement and waits until
 * its Compose content includes the milestone_earned_stories string. The content is reached through
 * composeRoot on the window's decor view and the unmerged root semantics node, whose strings texts
 * gathers.
 */
package com.gartavio.womancalendar.milestone.achievement.ui

import com.gartavio.womancalendar.R
import cycle.tracking.AchievementType
import host.composeRoot
import host.texts
import host.waitFor
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MilestoneAchievementScreenTest {

    @Test
    fun anEarnedBadgeOpensItsAchievementScreen() {
        val app = RuntimeEnvironment.getApplication()
        // MilestoneLifecycleTracker opens the screen over the resumed activity with this intent.
        val activity = Robolectric.buildActivity(
            MilestoneAchievementActivity::class.java,
            MilestoneAchievementActivity.newIntent(app, AchievementType.STORIES),
        ).setup().get()

        // The screen describes the milestone as earned, as its badge shows it.
        val earned = app.getString(R.string.milestone_earned_stories)
        assertNotNull(waitFor {
            ShadowLooper.idleMainLooper()
            // Any step in this chain may be null before composition, which keeps the wait polling.
            composeRoot(activity.window.decorView)?.semanticsOwner?.unmergedRootSemanticsNode
                ?.let(::texts)?.takeIf { earned in it }
        })
    }
}

/*
 * Runs the premium onboarding end to end under Robolectric against the test backend. The launcher
 * signs the user in, and LorviNiaEntryActivity then hosts LorviNiaMainFlowFragment. That flow's
 * loading step leads to the lifestyle statements step, whose button starts StoryViewerActivity for
 * the loaded story. Each waitFor is given a block that yields null until the awaited activity,
 * view or text exists.
 */
package com.gartavio.womancalendar.onboarding.premium

import android.widget.TextView
import androidx.core.view.allViews
import androidx.databinding.DataBindingUtil
import app.binding.QuestionBindingBase
import app.lifestyle.LifestyleStatementStepFragment
import backend.BackendServer
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.launcher.ui.LauncherActivity
import com.gartavio.womancalendar.onboarding.premium.entry.ui.LorviNiaEntryActivity
import com.gartavio.womancalendar.onboarding.premium.flow.main.ui.LorviNiaMainFlowFragment
import com.gartavio.womancalendar.story.view.viewer.ui.StoryViewerActivity
import host.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LorviNiaEntryActivityTest {

    /**
     * Started when the test instance is made, which JUnit does once per test method, and stopped
     * after each test.
     */
    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun thePremiumOnboardingLoadsItsStoryShowsTheStatementsThenShowsTheStory() {
        val app = RuntimeEnvironment.getApplication()
        // The launcher's start-up chain signs the user in, so the story can be fetched by uuid.
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        // The launcher starting another activity is taken as the end of its start-up chain, and
        // the premium flow starts only after that.
        assertNotNull(waitFor { shadowOf(app).nextStartedActivity })
        val intent = LorviNiaEntryActivity.createIntent(app, "Onboarding")
        val activity = Robolectric.buildActivity(LorviNiaEntryActivity::class.java, intent).setup().get()
        val flow = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as LorviNiaMainFlowFragment

        // The loading step finds the lifestyle story and the statements follow.
        val statements = waitFor {
            // Pending child transactions run on each try, so a step committed just before can be
            // found.
            flow.childFragmentManager.executePendingTransactions()
            (flow.childFragmentManager.findFragmentById(R.id.fragmentContainer) as? LifestyleStatementStepFragment)?.view
        }!!
        val binding = DataBindingUtil.getBinding<QuestionBindingBase>(statements)!!
        // The statements step shows on_boarding_premium_lifestyle_title_skipped as its title.
        assertEquals(app.getString(R.string.on_boarding_premium_lifestyle_title_skipped), binding.tvTitle.text)
        binding.button.performClick()

        val story = waitFor { shadowOf(app).nextStartedActivity }!!
        assertEquals(StoryViewerActivity::class.java.name, story.component?.className)
        // The story id in the story_id extra is then passed, in the same intent, to the viewer
        // built below.
        assertEquals("b2d1b7ec-f045-4bba-9424-5ccc52f113f3", story.getStringExtra("story_id"))
        // The viewer shows that story's page.
        val viewer = Robolectric.buildActivity(StoryViewerActivity::class.java, story).setup().get()
        assertNotNull(waitFor { viewer.window.decorView.allViews.firstOrNull { it is TextView && it.text.startsWith("How active you are") } })
    }
}

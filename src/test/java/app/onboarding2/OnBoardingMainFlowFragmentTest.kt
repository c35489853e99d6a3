/*
 * Runs the onboarding flow end to end under Robolectric against a local BackendServer. The server
 * is started with each test instance and stopped after each test. currentStep finds the innermost
 * visible fragment, while answer and pickGoal act on it as a user would. complete instead pushes a
 * finished result straight into the flow's child fragment manager to skip steps. startOnboarding
 * goes through the launcher first, and answerEveryStep repeats answer-then-wait until RootActivity
 * starts. Reflection reads the server's recorded partner shares and the presenter's partner
 * config.
 */
package app.onboarding2

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.view.allViews
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.onboarding.OnboardingSummary
import app.onboarding.chart.PlanningChartFragment
import app.onboarding.feelsupported.FeelSupportedFragment
import app.onboarding3.OnBoardingAdConfig
import backend.BackendServer
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.launcher.ui.LauncherActivity
import com.gartavio.womancalendar.onboarding.app.entry.ui.OnBoardingEntryActivity
import com.gartavio.womancalendar.pin.setup.ui.PinSetupFragment
import com.gartavio.womancalendar.root.ui.RootActivity
import com.gartavio.womancalendar.symptom.question.ui.QuestionSymptomsFragment
import com.google.android.material.button.MaterialButton
import com.google.gson.JsonObject
import host.runUntil
import host.waitFor
import intro.IntroFragment
import java.util.concurrent.TimeUnit
import jalsanix.WelvaRixFragment
import onboarding.goal.MultichoiceGoalFragment
import onboarding7.Goal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import registration.BriraVikProfileFragment
import review.IntroReviewFragment
import scope.ScopeResult

@RunWith(RobolectricTestRunner::class)
class OnBoardingMainFlowFragmentTest {

    /**
     * JUnit creates a new instance for each test method, so each test gets its own server and
     * starts with no recorded shares.
     */
    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun aFirstStartShowsTheFlowWithItsIntroStep() {
        val activity = Robolectric.buildActivity(OnBoardingEntryActivity::class.java).setup().get()
        // Runs the tasks the activity posted during setup before its container is looked up.
        ShadowLooper.idleMainLooper()

        val flow = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        assertTrue(flow is OnBoardingMainFlowFragment)
        flow as OnBoardingMainFlowFragment
        // Child transactions can still be pending after the main looper idles. Executing them
        // makes the first step findable in the flow's own container, which uses the same
        // R.id.fragmentContainer id.
        flow.childFragmentManager.executePendingTransactions()
        val step = flow.childFragmentManager.findFragmentById(R.id.fragmentContainer)
        assertNotNull(step)
        // Either intro class is accepted, so the test holds whichever of the two the flow shows
        // first.
        assertTrue(step is IntroReviewFragment || step is IntroFragment)
        assertTrue(step!!.isAdded)
    }

    @Test
    fun aNewUserWhoTracksHerPeriodGoesThroughTheFlowToTheMainScreen() {
        val steps = answerEveryStep(Goal.TRACK_PERIOD)
        // The list records each step visited, in order. This goal must pass through
        // FeelSupportedFragment, while the get-pregnant goal is checked for PlanningChartFragment
        // instead.
        assertTrue(FeelSupportedFragment::class.java in steps)
    }

    @Test
    fun aNewUserWhoWantsToGetPregnantGoesThroughTheFlowToTheMainScreen() {
        val steps = answerEveryStep(Goal.GET_PREGNANT_IN_TWO_YEARS)
        assertTrue(PlanningChartFragment::class.java in steps)
    }

    @Test
    fun theCoRegistrationConsentWithTheGivenContactsReachesTheBackEnd() {
        val activity = startOnboarding()
        answer(toCoRegistration(activity))
        answer(waitFor { currentStep(activity) as? WelvaRixFragment }!!)

        // Polls until the server has recorded at least one share. The first share must name the
        // partner under meta and carry the three contact fields that answer types on the profile
        // step.
        val share = waitFor { shares().firstOrNull() }!!
        assertEquals("freedom", share.getAsJsonObject("meta").getAsJsonArray("partner_names").single().asString)
        val person = share.getAsJsonObject("person")
        assertEquals(listOf("Ann", "ann@example.com", "5550100"), listOf("first_name", "email", "phone").map { person.get(it).asString })
    }

    @Test
    fun theCoRegistrationStepsSkipGoesOnWithoutAConsent() {
        val activity = startOnboarding()
        val profile = toCoRegistration(activity)
        // answer never taps btnSkip, so this explicit click is the only way a test takes the skip
        // path; the button must be shown first.
        profile.requireView().findViewById<View>(R.id.btnSkip).apply { assertTrue(isShown) }.performClick()

        // The flow goes on past the co-registration steps (to the next step or screen).
        assertNotNull(waitFor {
            // Reading nextStartedActivity consumes it. Either a started activity or any step other
            // than the two co-registration fragments counts as moving on.
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
                ?: currentStep(activity).takeIf { it !is BriraVikProfileFragment && it !is WelvaRixFragment }
        })
        // After a skip, the server must have recorded no share at all.
        assertTrue(shares().isEmpty())
    }

    // The first steps and the cycle-tracking part are done; the co-registration profile step shows.
    private fun toCoRegistration(activity: FragmentActivity): Fragment {
        // complete posts into this flow's child fragment manager, so the flow is fetched from the
        // activity's container first; the cast fails the test if anything else is there.
        val flow = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as OnBoardingMainFlowFragment
        // Intro, terms, year of birth (an age of 30), about cycle, how-did-you-find-us and the goals are done.
        listOf(null, null, 30, null, null, null).forEach { complete(flow, it) }
        // The partners for this locale, asked for after the year of birth, have come.
        assertNotNull(waitFor { adConfig(flow).getAllowedItems().takeIf { it.isNotEmpty() } })
        // The cycle-tracking part ends.
        complete(flow, OnboardingSummary())
        // waitFor returns null if the profile step never appears, and !! then fails the test here.
        return waitFor { currentStep(activity) as? BriraVikProfileFragment }!!
    }

    /** Starts as the start command does: the launcher makes the profile, signs in and opens the onboarding. */
    private fun startOnboarding(): FragmentActivity {
        // The launcher is set up only for what it starts; its controller is dropped and the
        // started intent is read from the shadow application.
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        val onboarding = waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }!!
        // The entry activity is built with the launcher's own intent, so any extras on it reach
        // the onboarding.
        return Robolectric.buildActivity(OnBoardingEntryActivity::class.java, onboarding).setup().get()
    }

    /** Answers each step on its own screen until the main screen starts. */
    private fun answerEveryStep(goal: Goal): List<Class<out Fragment>> {
        val app = RuntimeEnvironment.getApplication()
        val activity = startOnboarding()
        val seen = mutableListOf<Class<out Fragment>>()
        while (true) {
            // Only a step whose view exists is taken, since answer and pickGoal call requireView.
            val step = waitFor { currentStep(activity)?.takeIf { it.view != null } }!!
            seen += step.javaClass
            // The goal step gets its goal chosen before answer looks for its button.
            if (step is MultichoiceGoalFragment) pickGoal(step, goal)
            answer(step)
            val next = waitFor {
                // Each poll advances the main looper by 50 ms, so delayed transitions and loading
                // steps can finish.
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
                // A started activity wins over a new step. A new step is recognised by identity
                // (!==), so the same fragment instance still on screen counts as no progress.
                shadowOf(app).nextStartedActivity ?: currentStep(activity).takeIf { it !== step }
            }
            // waitFor gives null when nothing changes; the message names the step the flow stayed
            // on.
            assertNotNull("stuck on ${step.javaClass.name}", next)
            if (next is android.content.Intent) {
                // RootActivity is the only activity accepted as the end; any other started
                // activity fails here, and on success the visited steps are returned.
                assertEquals(RootActivity::class.java.name, next.component?.className)
                return seen
            }
        }
    }

    // The innermost step on screen: flows hold their steps as child fragments; the PIN setup opens as a dialog.
    private fun currentStep(activity: FragmentActivity): Fragment? {
        // Starts from the last visible fragment of the activity and descends through each last
        // visible child until a fragment has none. It returns null only when the activity shows no
        // fragment.
        var fragment = activity.supportFragmentManager.fragments.lastOrNull { it.isVisible } ?: return null
        while (true) fragment = fragment.childFragmentManager.fragments.lastOrNull { it.isVisible } ?: return fragment
    }

    private fun pickGoal(step: Fragment, goal: Goal) {
        // The first RecyclerView in the step's view tree is taken as the goal list.
        val list = step.requireView().allViews.filterIsInstance<RecyclerView>().first()
        // Row 0 is the header; the goals of the default list follow.
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Example: a goal at index 2 of Goal.defaultGoals maps to adapter position 3, because the
        // header takes position 0.
        val position = Goal.defaultGoals.indexOf(goal) + 1
        // A fresh holder is created and bound for that position instead of scrolling the list, so
        // a row that isn't laid out can still be clicked. The first view in it with a click
        // listener is tapped.
        val row = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(row, position)
        row.itemView.allViews.first { it.hasOnClickListeners() }.performClick()
        // Lets the work posted by the click run before answer looks for the step's button.
        ShadowLooper.idleMainLooper()
    }

    // Answers a step as a user would: fills what it asks, ticks its boxes, then taps its first answer or its button.
    private fun answer(step: Fragment) {
        val view = step.requireView()
        when (step) {
            is PinSetupFragment -> repeat(2) {
                repeat(4) { view.allViews.first { it is TextView && it.text.toString() == "1" && it.hasOnClickListeners() }.performClick() }
                // The 300 ms idle lets delayed work after each four-digit entry run before the
                // next round starts.
                ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
            }
            is QuestionSymptomsFragment -> {
                // None, the list's last item: the day has no symptoms.
                waitFor { view.allViews.lastOrNull { it.id == R.id.cvSymptom } }!!.performClick()
                // Apply is polled, idling 50 ms each time, until it is enabled, and only then
                // tapped.
                waitFor { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); view.findViewById<View>(R.id.btnApply).takeIf { it.isEnabled } }!!.performClick()
            }
            else -> {
                // The profile step gets fixed contact values, which are the ones the
                // co-registration test expects at the server.
                if (step is BriraVikProfileFragment) {
                    mapOf(R.id.edtFirstName to "Ann", R.id.edtEmail to "ann@example.com", R.id.edtPhone to "5550100")
                        .forEach { (id, text) -> view.findViewById<TextView>(id).text = text }
                }
                // Every shown, unticked box is ticked so consent-gated steps can go on; hidden
                // boxes are left alone.
                view.allViews.filterIsInstance<CheckBox>().filter { it.isShown && !it.isChecked }.forEach { it.performClick() }
                val button = {
                    view.allViews.firstOrNull {
                        // Skip is excluded so answering always goes forward. The first matching
                        // button in view-tree order is used.
                        it is MaterialButton && it.isShown && it.isEnabled && it.hasOnClickListeners() && it.id != R.id.btnSkip
                    }
                }
                // A step with nothing to tap (a loading one) goes on by itself.
                runUntil { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); button() != null || !step.isVisible }
                // Nothing is tapped if the step left the screen while waiting. button() is
                // evaluated again because the view tree may have changed.
                if (step.isVisible) button()?.performClick()
            }
        }
    }

    private fun complete(flow: Fragment, value: Any?) {
        // Sets a fragment result carrying ScopeResult.Completed(value) under the key
        // on_boarding_step_result, as a finishing step would. Idling the looper then lets the
        // listener run before the next call.
        flow.childFragmentManager.setFragmentResult("on_boarding_step_request",
            Bundle().apply { putSerializable("on_boarding_step_result", ScopeResult.Completed(value)) })
        ShadowLooper.idleMainLooper()
    }

    @Suppress("UNCHECKED_CAST")
    private fun shares(): List<JsonObject> = synchronized(backend) {
        // Reads the server's private shares field by reflection while holding a lock on backend.
        // The unchecked cast takes it to be a List of JsonObject.
        BackendServer::class.java.getDeclaredField("shares").apply { isAccessible = true }.get(backend) as List<JsonObject>
    }

    /**
     * Reads the presenter's private briravikState field as an OnBoardingAdConfig;
     * getScopePresenter must not be null by then, or !! fails.
     */
    private fun adConfig(flow: OnBoardingMainFlowFragment) = flow.getScopePresenter()!!.let { presenter ->
        presenter.javaClass.getDeclaredField("briravikState").apply { isAccessible = true }.get(presenter) as OnBoardingAdConfig
    }
}

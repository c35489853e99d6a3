/*
 * Walks onboarding from the entry activity to the planning-pregnancy flow. Earlier steps are
 * completed by posting step results on the main flow's child fragment manager. The first goal row
 * is then bound by hand and clicked, and Next is tapped. currentStep runs pending transactions
 * before reading the container, so each check sees the latest replacement, including the planning
 * fragment's own nested step.
 */
package app.garbetec

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.di2.AppComponent
import app.onboarding2.OnBoardingMainFlowFragment
import backend.BackendServer
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.onboarding.app.entry.ui.OnBoardingEntryActivity
import com.gartavio.womancalendar.onboarding.step.reachGoal.pregnant.ui.ReachGoalStepFragment
import onboarding.goal.MultichoiceGoalFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import scope.ScopeResult

@RunWith(RobolectricTestRunner::class)
class OnBoardingPlanningPregnancyFragmentTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun aSoonerPregnancyGoalLeadsToThePlanningFlow() {
        val profiles = ((RuntimeEnvironment.getApplication() as WomanCalendarApp).dependencies as AppComponent).getProfileRepository()
        // The launcher makes the profile on a first start.
        profiles.current
        val activity = Robolectric.buildActivity(OnBoardingEntryActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val flow = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as OnBoardingMainFlowFragment
        // Intro, terms, year of birth (an age of 30), about cycle and how-did-you-find-us are done.
        listOf(null, null, 30, null, null).forEach { complete(flow, it) }

        val goal = currentStep(flow) as MultichoiceGoalFragment
        val list = findList(goal.requireView())!!
        // Row 0 is the header; row 1 is the first goal of the default list, GET_PREGNANT_IN_TWO_YEARS.
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Creating and binding a holder directly gives a clickable row without depending on the
        // list having laid out its children.
        val row = adapter.createViewHolder(list, adapter.getItemViewType(1))
        adapter.bindViewHolder(row, 1)
        // Clicks the first view in the row, itself included, that has a click listener.
        clickable(row.itemView)!!.performClick()
        ShadowLooper.idleMainLooper()
        goal.requireView().findViewById<View>(R.id.btnNext).performClick()
        ShadowLooper.idleMainLooper()

        val planning = currentStep(flow)
        assertTrue(planning is OnBoardingPlanningPregnancyFragment)
        // The planning fragment hosts its own steps in a container with the same id, so
        // currentStep works on it too.
        assertTrue(currentStep(planning!!) is ReachGoalStepFragment)
    }

    private fun complete(flow: Fragment, value: Int?) {
        // Posts the result under the request key the flow listens on, wrapping the value as
        // ScopeResult.Completed.
        flow.childFragmentManager.setFragmentResult("on_boarding_step_request",
            Bundle().apply { putSerializable("on_boarding_step_result", ScopeResult.Completed(value)) })
        ShadowLooper.idleMainLooper()
    }

    private fun currentStep(flow: Fragment): Fragment? {
        flow.childFragmentManager.executePendingTransactions()
        return flow.childFragmentManager.findFragmentById(R.id.fragmentContainer)
    }

    /**
     * Depth-first search returning the first RecyclerView found, or null if none.
     */
    private fun findList(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findList(view.getChildAt(it)) }
        else -> null
    }

    private fun clickable(view: View): View? = if (view.hasOnClickListeners()) view else
        (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }
}

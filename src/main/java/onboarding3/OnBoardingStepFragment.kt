/*
 * Hosts an onboarding flow's steps as child fragments inside a container layout and serves as the
 * view its scope presenter drives. showStep swaps in the fragment built by createStepFragment and
 * pushes it onto the child back stack, while hideStep and onBackPressed pop it. A listener,
 * registered only between onStart and onStop, tells the presenter to handle a back click whenever
 * the child back stack becomes empty. Results that child steps post under
 * "on_boarding_step_request" are decoded and handed to the presenter, and the flow's own result is
 * posted upward under that same key.
 */
package onboarding3

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.onboarding.toolbar.toBundle
import app.presentation.toStepResult
import base.BaseToolbarFragment
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.common.scope.mvp.OnBoardingScopePresenter
import mvp.BaseMvpView
import flow.FlowStep as OnBoardingStep
import scope.ScopeResult
import ui.binding.ContainerBinding

abstract class OnBoardingStepFragment<Step : OnBoardingStep> : BaseToolbarFragment(), BaseMvpView<Step> {

    /**
     * Assigned in onCreateView, so reading it before the view exists throws.
     */
    lateinit var binding: ContainerBinding

    /**
     * Runs on every child back stack change but reacts only when no entries remain, so popping the
     * last step, whether by back or by hideStep, reaches the presenter as a back click.
     */
    private val backPressedCallback = FragmentManager.OnBackStackChangedListener {
        if (childFragmentManager.backStackEntryCount == 0) {
            getScopePresenter()?.handleBackClick()
        }
    }

    /**
     * A null return makes showStep leave the current step in place.
     */
    abstract fun createStepFragment(step: Step): Fragment?

    abstract fun getScopePresenter(): OnBoardingScopePresenter<Step, *>?

    /**
     * The flow this one is nested in; null for an outermost flow.
     */
    open fun getParentFlowPresenter(): OnBoardingScopePresenter<*, *>? = null

    /**
     * With steps stacked, one is popped and the listener reports to the presenter if that emptied
     * the stack; with none stacked, the presenter is told directly.
     */
    override fun onBackPressed() {
        if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
            return
        }

        getScopePresenter()?.handleBackClick()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_fragment_container, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        childFragmentManager.addOnBackStackChangedListener(backPressedCallback)
    }

    override fun onStop() {
        super.onStop()
        childFragmentManager.removeOnBackStackChangedListener(backPressedCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeToStepResults()
    }

    override fun showStep(step: Step) {
        val fragment = createStepFragment(step)
        fragment?.let {
            childFragmentManager.beginTransaction().apply {
                // Only one step is visible in fragmentContainer at a time, and addToBackStack
                // makes each shown step removable by back or hideStep.
                replace(R.id.fragmentContainer, it)
                addToBackStack(null)
                commit()
            }
        }
    }

    override fun hideStep() {
        if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
        }
    }

    /**
     * Hands the flow's result up as the step result its own steps give, under the same keys, so the
     * parent flow or the host activity (and the caller reading it with fromIntent) receives it.
     */
    override fun showResult(result: ScopeResult) {
        parentFragmentManager.setFragmentResult("on_boarding_step_request", result.toStepResult().toBundle())
    }

    private fun onStepResult(requestKey: String, result: Bundle) {
        // From API 33 the typed getSerializable is used, and on older versions the untyped one is
        // used.
        val stepResult: ScopeResult? = ScopeResult.from(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            result.getSerializable("on_boarding_step_result", java.io.Serializable::class.java)
        } else {
            @Suppress("DEPRECATION")
            result.getSerializable("on_boarding_step_result")
        })
        getScopePresenter()?.handleResult(stepResult!!)
    }

    private fun subscribeToStepResults() {
        // Uses this fragment as lifecycle owner, so child results are delivered only while it is
        // at least started.
        childFragmentManager.setFragmentResultListener(
            "on_boarding_step_request",
            this,
            ::onStepResult
        )
    }
}

/*
 * Hosts onboarding steps as child fragments in one container and keeps the presenter told of
 * navigation and results. showStep swaps in the fragment built by createStepFragment and pushes
 * the change onto the child back stack, so each step can be popped. While this fragment is
 * started, a back stack listener calls the presenter once the stack is empty. Step fragments send
 * their outcome as a fragment result, which is unpacked and passed to presenter.handleResult.
 */
package app.onboarding.base

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import base.BaseFragment
import app.binding.FragmentContainerBinding
import app.onboarding.step.StepView
import app.onboarding.toolbar.OnBoardingStepResult
import app.onboarding.toolbar.ToolbarConfigProvider
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.common.scope.mvp.OnBoardingScopePresenter
import scope.ScopeResult

abstract class OnBoardingStepFragment<Step : ToolbarConfigProvider> : BaseFragment(), StepView<Step> {

    protected abstract val presenter: OnBoardingScopePresenter<*, *>
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentContainerBinding

    /**
     * Attached only between onStart and onStop, so stack changes made while stopped are not
     * reported to the presenter.
     */
    private val backStackListener = FragmentManager.OnBackStackChangedListener { handleBackPress() }

    abstract fun createStepFragment(step: Step): Fragment?

    override fun showStep(step: Step) {
        // A null fragment leaves the current screen and the back stack unchanged.
        val fragment = createStepFragment(step) ?: return
        // Each step is a replace plus a back stack entry, so the first step makes the count 1 and
        // a later pop can return to the empty container.
        childFragmentManager.commit {
            replace(R.id.fragmentContainer, fragment)
            addToBackStack(null)
        }
    }

    override fun showLoader() {
        // With one step shown the count is 1, so popping empties the stack and the started
        // listener then calls handleBackClick; with a count of 0 the presenter is called directly.
        if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
        } else {
            presenter.handleBackClick()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_fragment_container, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        childFragmentManager.addOnBackStackChangedListener(backStackListener)
    }

    override fun onStop() {
        super.onStop()
        childFragmentManager.removeOnBackStackChangedListener(backStackListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerStepResultListener()
    }

    private fun handleBackPress() {
        if (childFragmentManager.backStackEntryCount == 0) {
            presenter.handleBackClick()
        }
    }

    private fun registerStepResultListener() {
        // Passing this as lifecycle owner means results are delivered only while this fragment is
        // at least started.
        childFragmentManager.setFragmentResultListener("on_boarding_step_request", this, ::onStepResult)
    }

    private fun onStepResult(requestKey: String, bundle: Bundle) {
        // The typed getSerializable overload exists only from API 33 on
        val result = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getSerializable("on_boarding_step_result", OnBoardingStepResult::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getSerializable("on_boarding_step_result") as OnBoardingStepResult?
        }
        // The !! makes a null from ScopeResult.from end in a NullPointerException instead of
        // reaching the presenter.
        presenter.handleResult(ScopeResult.from(result)!!)
    }
}

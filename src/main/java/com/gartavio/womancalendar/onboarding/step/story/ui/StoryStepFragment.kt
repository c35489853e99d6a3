/*
 * Shows the story onboarding step and posts the user's choice to the parent fragment manager as a
 * step result. The pregnancy flag from newInstance picks the description text. Button taps and the
 * system back key route to the presenter, which replies through sendStepResult. Injection in
 * onAttach fills the presenter field that providePresenter hands to Moxy, so it must run first.
 */
package com.gartavio.womancalendar.onboarding.step.story.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import basestep.BaseStepFragment
import bindings.StoryStepBinding
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.step.story.mvp.StoryStepPresenter
import injection.FragmentInjector
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import stepresult.StepResultBundles
import stepresult.StepResult as OnBoardingStepResult
import storystep.StoryStepView
import app.onboarding.toolbar.OnBoardingToolbarConfig as ToolbarConfig
import javax.inject.Inject

class StoryStepFragment : BaseStepFragment(), StoryStepView {

    /**
     * The injector in onAttach assigns this field, and afterwards the binder's bind overwrites it
     * with the presenter Moxy keeps. providePresenter depends on the injected value being present.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: StoryStepPresenter

    private lateinit var binding: StoryStepBinding

    companion object {
        /**
         * Puts the pregnancy flag and a new default toolbar config into the arguments.
         * onViewCreated reads the flag with the identical key string.
         */
        fun newInstance(isPregnancyFlow: Boolean): StoryStepFragment {
            val frag = StoryStepFragment()

            val bundle = Bundle()
            bundle.putBoolean("is_pregnancy_flow", isPregnancyFlow)
            bundle.putSerializable("param_toolbar_config", ToolbarConfig())
            frag.arguments = bundle
            return frag
        }
    }

    override fun createBackAction(): () -> Unit {
        return { presenter.onBackPressed() }
    }

    override fun onAttach(context: Context) {
        // Placed ahead of super.onAttach so the presenter is injected before any later lifecycle
        // step requests it from Moxy.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The layout is not attached to the container here, because the fragment manager attaches
        // the returned root.
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_onboarding_step_story, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnNext.setOnClickListener { presenter.onNextPressed() }

        // Enabled immediately, this callback intercepts the system back key. It is scoped to
        // viewLifecycleOwner, so it goes away with the view and is not registered twice after the
        // view is recreated.
        val backButtonCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                presenter.onBackPressed()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backButtonCallback)

        // Missing arguments or a missing key both yield false. For example, newInstance(true)
        // shows the pregnancy text, and anything else shows the cycle text.
        val isPregnancyFlow = arguments?.getBoolean("is_pregnancy_flow", false) ?: false
        binding.tvDescription.setLinkedText(if (isPregnancyFlow) R.string.on_boarding_story_pregnancy_preparations else R.string.on_boarding_story_track_cycle_preparations)
        // This runs after setLinkedText, so any movement method the text view has at that point is
        // cleared.
        binding.tvDescription.setMovementMethod(null)
    }

    /**
     * Depends on the lateinit binding, so it throws if called before onCreateView.
     */
    override fun getRootLayout(): ConstraintLayout {
        return binding.clRoot
    }

    /**
     * Moxy obtains the presenter here, which makes it use the injected instance instead of
     * building one itself.
     */
    @ProvidePresenter
    fun providePresenter(): StoryStepPresenter {
        return presenter
    }

    /**
     * This is the same request key the review step uses, so the parent's listener distinguishes
     * results only by the bundle content.
     */
    override fun sendStepResult(result: OnBoardingStepResult) {
        parentFragmentManager.setFragmentResult(
            "on_boarding_step_request",
            StepResultBundles.toBundle(result)
        )
    }
}

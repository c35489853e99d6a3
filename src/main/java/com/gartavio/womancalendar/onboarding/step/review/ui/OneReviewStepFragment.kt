/*
 * Shows the one-review onboarding step and reports the user's choice to the parent fragment
 * manager as a step result. Arguments built by newInstance choose the title text. Button taps and
 * the system back key both go to the presenter, which answers through sendStepResult. The
 * presenter is injected in onAttach and handed to Moxy by providePresenter, so injection must come
 * before Moxy asks for it.
 */
package com.gartavio.womancalendar.onboarding.step.review.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import basestep.BaseStepFragment
import bindings.OneReviewStepBinding
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.step.review.mvp.OneReviewStepPresenter
import injection.FragmentInjector
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import reviewstep.OneReviewStepView
import stepresult.StepResultBundles
import stepresult.StepResult as OnBoardingStepResult
import app.onboarding.toolbar.OnBoardingToolbarConfig as ToolbarConfig
import javax.inject.Inject

class OneReviewStepFragment : BaseStepFragment(), OneReviewStepView {

    /**
     * This field is set twice: first by the injector in onAttach, then by the binder's bind with
     * the presenter Moxy holds. providePresenter reads it, so it must already be injected by then.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: OneReviewStepPresenter

    private lateinit var binding: OneReviewStepBinding

    companion object {
        /**
         * Stores the pregnancy flag and a fresh default toolbar config under string keys.
         * onViewCreated reads the flag back with the same key, so the two spellings must stay in
         * step.
         */
        fun newInstance(isPregnancyFlow: Boolean): OneReviewStepFragment {
            val frag = OneReviewStepFragment()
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
        // Runs before super.onAttach so the presenter field is filled before any later lifecycle
        // step can ask Moxy for a presenter.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The view is inflated without attaching it to the container, because the fragment manager
        // adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_onboarding_step_one_review, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnNext.setOnClickListener { presenter.onNextPressed() }

        // The callback is enabled from creation and takes over the system back key. Because it is
        // tied to viewLifecycleOwner, it is removed when the view is destroyed, so a recreated
        // view does not stack duplicate callbacks.
        val backButtonCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                presenter.onBackPressed()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backButtonCallback)

        // Falls back to false when there are no arguments or the key is absent. For example,
        // newInstance(true) shows the pregnant title, while newInstance(false) or a bare
        // constructor shows the cycle title.
        val isPregnancyFlow = arguments?.getBoolean("is_pregnancy_flow", false) ?: false
        binding.tvTitle.setText(if (isPregnancyFlow) R.string.on_boarding_one_review_pregnant_title else R.string.on_boarding_one_review_cycle_title)
    }

    /**
     * Reads the lateinit binding, so calling this before onCreateView throws.
     */
    override fun getRootLayout(): ConstraintLayout {
        return binding.clRoot
    }

    /**
     * Moxy calls this to get the presenter, so it returns the injected instance instead of letting
     * Moxy construct its own.
     */
    @ProvidePresenter
    fun providePresenter(): OneReviewStepPresenter {
        return presenter
    }

    /**
     * The story step posts under this same request key, so the parent's listener can tell the
     * steps apart only by the result the bundle holds.
     */
    override fun sendStepResult(result: OnBoardingStepResult) {
        parentFragmentManager.setFragmentResult(
            "on_boarding_step_request",
            StepResultBundles.toBundle(result)
        )
    }
}

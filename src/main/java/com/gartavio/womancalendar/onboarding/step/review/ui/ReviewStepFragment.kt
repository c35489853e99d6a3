/*
 * Shows the onboarding review step. It inflates the layout, fills three text pairs chosen by the
 * pregnancy-flow flag, and forwards back presses and the rate button to the presenter. The
 * presenter answers through finishWithResult, which posts the result as a bundle to the parent
 * fragment manager under a fixed request key, so the parent must listen on that key. Injection
 * runs in onAttach so the presenter exists before providePresenter hands it out.
 */
package com.gartavio.womancalendar.onboarding.step.review.ui

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import basestep.BaseStepFragment
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.step.review.mvp.ReviewStepPresenter
import ll.ReviewStepView
import stepresult.StepResult as OnboardingStepResult
import stepresult.StepResultBundles
import ml.ReviewStepTextProvider
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import xb.ReviewStepBinding
import app.onboarding.toolbar.OnBoardingToolbarConfig as ToolbarConfig
import injection.FragmentInjector
import javax.inject.Inject

class ReviewStepFragment : BaseStepFragment(), ReviewStepView {

    /**
     * Set by FragmentInjector in onAttach; the presenter binder can later reassign it through
     * bind.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: ReviewStepPresenter

    @ProvidePresenter
    fun providePresenter() = presenter

    /**
     * Valid only after onCreateView; before that the lateinit binding throws on access.
     */
    override fun getRootLayout(): ConstraintLayout = binding.clRoot

    private lateinit var binding: ReviewStepBinding

    /**
     * Routes the base step's back action to the presenter, the same path the system back callback
     * in setupView takes.
     */
    override fun createBackAction(): () -> Unit {
        return { presenter.onBack() }
    }

    /**
     * Only posts the bundle; nothing here removes or closes the fragment.
     */
    override fun finishWithResult(result: OnboardingStepResult) {
        parentFragmentManager.setFragmentResult(REQUEST_KEY, StepResultBundles.toBundle(result))
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so presenter is already set when the base class
        // continues its lifecycle.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    companion object {
        private const val REQUEST_KEY = "on_boarding_step_request"
        private const val PARAM_IS_PREGNANCY_FLOW = "is_pregnancy_flow"
        private const val PARAM_TOOLBAR_CONFIG = "param_toolbar_config"

        /**
         * The flow flag picks the texts in setupView, and the toolbar config goes under
         * PARAM_TOOLBAR_CONFIG.
         */
        fun newInstance(isPregnancyFlow: Boolean): ReviewStepFragment {
            return ReviewStepFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(PARAM_IS_PREGNANCY_FLOW, isPregnancyFlow)
                    // A default ToolbarConfig is stored with putSerializable, so that type must
                    // stay Serializable.
                    putSerializable(PARAM_TOOLBAR_CONFIG, ToolbarConfig())
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fr_onboarding_step_review,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    private fun setupView() {
        binding.btnRate.setOnClickListener { onButtonClick() }

        // Bound to viewLifecycleOwner, so the callback is dropped when the view is destroyed and
        // registered again for each new view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    presenter.onBack()
                }
            })

        // Missing arguments or a missing key both fall back to false, which selects the
        // non-pregnancy texts.
        val isPregnancyFlow = arguments?.getBoolean(PARAM_IS_PREGNANCY_FLOW, false) ?: false

        // Indices 0, 1 and 2 pick the first, second and third pairs. Each linked text has its
        // movementMethod cleared after setLinkedText, which removes any movement method that call
        // may have set.
        binding.tvFirstLinkedText.setLinkedText(ReviewStepTextProvider.linkedText(isPregnancyFlow, 0))
        binding.tvFirstLinkedText.movementMethod = null
        binding.tvFirstText.setText(ReviewStepTextProvider.text(isPregnancyFlow, 0))
        binding.tvSecondLinkedText.setLinkedText(ReviewStepTextProvider.linkedText(isPregnancyFlow, 1))
        binding.tvSecondLinkedText.movementMethod = null
        binding.tvSecondText.setText(ReviewStepTextProvider.text(isPregnancyFlow, 1))
        binding.tvThirdLinkedText.setLinkedText(ReviewStepTextProvider.linkedText(isPregnancyFlow, 2))
        binding.tvThirdLinkedText.movementMethod = null
        binding.tvThirdText.setText(ReviewStepTextProvider.text(isPregnancyFlow, 2))

        // If reverse_layout is true, all three plain texts align to END; otherwise they align to
        // START.
        val textDirection =
            if (resources.getBoolean(R.bool.reverse_layout)) Gravity.END else Gravity.START
        binding.tvFirstText.gravity = textDirection
        binding.tvSecondText.gravity = textDirection
        binding.tvThirdText.gravity = textDirection
    }

    private fun onButtonClick() {
        presenter.onRateClicked()
    }
}

/*
 * Hosts the conception onboarding question screen as a Moxy view. Dagger injects the presenter in
 * onAttach, and providePresenter hands that instance to Moxy. The view forwards button taps,
 * system back and answer selections to the presenter. The presenter's commands come back as
 * showQuestionnaire, setNextEnabled and completeStep, the last posting the step result to the
 * parent fragment manager.
 */
package com.gartavio.womancalendar.onboarding.step.questions.conception.ui

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingUtil
import base.BaseFragment
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.step.questions.conception.mvp.ConceptionQuestionPresenter
import conception.ConceptionQuestionView
import databinding.ConceptionStepBinding
import injection.FragmentInjector
import stepresult.StepResultBundles as ResultBundles
import stepresult.StepResult
import app.onboarding.question.OnBoardingQuestion as Questionnaire
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import javax.inject.Inject

class ConceptionQuestionFragment : BaseFragment(), ConceptionQuestionView {

    @Inject
    @InjectPresenter
    lateinit var presenter: ConceptionQuestionPresenter

    private lateinit var binding: ConceptionStepBinding

    override fun onAttach(context: Context) {
        // Injection precedes super.onAttach so presenter is already set when any base-class attach
        // logic runs.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    @ProvidePresenter
    fun providePresenter(): ConceptionQuestionPresenter {
        return presenter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fr_onboarding_step_conception,
            container,
            false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // Starts Next at alpha 77 of 255, the same dimmed color setNextEnabled uses while no
            // answer is chosen.
            btnNext.setTextColor(ColorUtils.setAlphaComponent(Color.WHITE, 77))
            btnBack.setOnClickListener { presenter.onBackClicked() }
            btnSkip.setOnClickListener { presenter.onSkipClicked() }
            btnNext.setOnClickListener { presenter.onNextClicked() }
        }
        // Bound to viewLifecycleOwner, so the callback goes away with the view; system back takes
        // the same route as the Back button.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    presenter.onBackClicked()
                }
            }
        )
    }

    override fun showQuestionnaire(questionnaire: Questionnaire) {
        binding.questionnaireView.apply {
            setQuestionnaire(questionnaire)
            // Every selection change goes to the presenter, which decides whether Next is enabled.
            setOnItemsSelected {
                presenter.onAnswersSelected(it)
            }
        }
    }

    override fun setNextEnabled(active: Boolean) {
        binding.btnNext.apply {
            isEnabled = active
            // Full opacity when active, otherwise 77, about 30 percent white.
            val alpha = if (active) 255 else 77
            setTextColor(ColorUtils.setAlphaComponent(Color.WHITE, alpha))
        }
    }

    override fun completeStep(result: StepResult) {
        // Posts the result bundle under the request key on_boarding_step_request; a fragment
        // result listener registered for that key on the parent fragment manager receives it.
        parentFragmentManager.setFragmentResult("on_boarding_step_request", ResultBundles.toBundle(result))
    }

    companion object {
        fun newInstance(): ConceptionQuestionFragment {
            return ConceptionQuestionFragment()
        }
    }
}

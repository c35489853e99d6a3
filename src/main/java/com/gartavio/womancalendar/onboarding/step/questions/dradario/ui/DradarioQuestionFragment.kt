/*
 * Shows the dradario question and forwards the user's actions to DradarioQuestionPresenter, which
 * Dagger injects in onAttach and Moxy then takes through createPresenter. The presenter calls back
 * setQuestionnaire, which fills the questionnaire view and routes item clicks to onAnswerSelected,
 * and setStepResult, which posts the result as a bundle under the "on_boarding_step_request" key
 * on the parent fragment manager. The back button, the system back press and the skip button all
 * go straight to the presenter.
 */
package com.gartavio.womancalendar.onboarding.step.questions.dradario.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.step.questions.dradario.mvp.DradarioQuestionPresenter
import stepresult.StepResult
import hj.DradarioQuestionView
import stepresult.StepResultBundles as ResultBundles
import app.onboarding.question.OnBoardingQuestion as Questionnaire
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import base.BaseFragment
import xb.FrOnboardingStepDradarioBinding
import javax.inject.Inject

class DradarioQuestionFragment : BaseFragment(), DradarioQuestionView {
    companion object {
        fun newInstance(): DradarioQuestionFragment = DradarioQuestionFragment()
    }


    private lateinit var binding: FrOnboardingStepDradarioBinding

    @Inject
    @InjectPresenter
    lateinit var presenter: DradarioQuestionPresenter

    override fun setQuestionnaire(questionnaire: Questionnaire) {
        binding.questionnaireView.setQuestionnaire(questionnaire)
        binding.questionnaireView.setOnItemClicked { presenter.onAnswerSelected(it) }
    }

    override fun setStepResult(result: StepResult) {
        parentFragmentManager.setFragmentResult("on_boarding_step_request", ResultBundles.toBundle(result))
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, so the presenter field is assigned by the time
        // createPresenter returns it.
        dagger.android.support.AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    @Suppress("unused")
    @ProvidePresenter
    fun createPresenter(): DradarioQuestionPresenter {
        // Hands Moxy the Dagger-built instance, so the injected dependencies are the ones the
        // presenter uses.
        return presenter
    }

    /**
     * The binding field is assigned here; setQuestionnaire and the listeners in onViewCreated rely
     * on it already being set.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = DataBindingUtil
            .inflate<FrOnboardingStepDradarioBinding>(
                inflater,
                R.layout.fr_onboarding_step_dradario,
                container,
                false
            )
            .also { binding = it }
            .root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnBack.setOnClickListener { presenter.onBackClicked() }
        binding.btnSkip.setOnClickListener { presenter.onSkipClicked() }

        // Registered with viewLifecycleOwner, the callback is removed with the view; while enabled
        // it replaces the default back behaviour with the presenter's back result.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    presenter.onBackClicked()
                }

            }
        )
    }

}

/*
 * Shows the sex-life onboarding question and forwards user input to SexQuestionPresenter.
 * FragmentInjector fills presenter in onAttach, and Moxy obtains that same instance through
 * providePresenter. The presenter then calls back through SexQuestionView to hand over the
 * question, toggle binding.w and finish the step. Finishing posts a result bundle to the parent
 * fragment manager; this fragment does not navigate by itself.
 */
package com.gartavio.womancalendar.onboarding.step.questions.sex.ui

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingUtil
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.step.questions.sex.mvp.SexQuestionPresenter
import stepresult.StepResult
import ik.SexQuestionView
import javax.inject.Inject
import stepresult.StepResultBundles as ResultBundles
import app.onboarding.question.OnBoardingQuestion as Questionnaire
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import base.BaseFragment
import injection.FragmentInjector
import xb.FragmentSexLifeBinding

class SexQuestionFragment : BaseFragment(), SexQuestionView {

    private lateinit var binding: FragmentSexLifeBinding

    @Inject
    @InjectPresenter
    lateinit var presenter: SexQuestionPresenter

    @ProvidePresenter
    fun providePresenter(): SexQuestionPresenter {
        return presenter
    }

    companion object {
        fun newInstance(): SexQuestionFragment {
            return SexQuestionFragment()
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so presenter is set before anything calls
        // providePresenter; reading the lateinit field earlier would throw.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fr_onboarding_step_sex_life, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Alpha 77 of 255 is about 30% opacity; the view stays dimmed and disabled until the
        // presenter reports a non-empty selection through setNextEnabled.
        binding.w.setTextColor(ColorUtils.setAlphaComponent(Color.WHITE, 77))
        binding.w.isEnabled = false

        binding.y.setOnClickListener { viewLocal -> onBackClicked(viewLocal) }
        binding.x.setOnClickListener { viewLocal -> onSkipClicked(viewLocal) }
        binding.w.setOnClickListener { viewLocal -> onNextClicked(viewLocal) }

        // Because the callback is registered with viewLifecycleOwner, it is removed when the view
        // is destroyed; a system back press takes the same path as a click on binding.y.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                presenter.onBackClick()
            }
        })
    }

    private fun onBackClicked(view: View) {
        presenter.onBackClick()
    }

    private fun onNextClicked(view: View) {
        presenter.onNextClick()
    }

    private fun onSkipClicked(view: View) {
        presenter.onSkipClick()
    }

    override fun setNextEnabled(enabled: Boolean) {
        binding.w.isEnabled = enabled
        binding.w.setTextColor(ColorUtils.setAlphaComponent(Color.WHITE, if (enabled) 255 else 77))
    }

    override fun setQuestionnaire(questionnaire: Questionnaire) {
        binding.z.setQuestionnaire(questionnaire)
        // Each list this listener receives replaces the presenter's stored answers.
        binding.z.setOnItemsSelected{
            presenter.setAnswers(it)
        }
    }

    override fun finishStep(result: StepResult) {
        // The bundle goes to whichever listener the parent fragment manager holds for the
        // "on_boarding_step_request" key.
        parentFragmentManager.setFragmentResult(
            "on_boarding_step_request",
            ResultBundles.toBundle(result)
        )
    }


}

/*
 * Shows the physical activity onboarding question and hands every tap to
 * PhysicalQuestionPresenter, which decides what happens next. Dagger injects the presenter in
 * onAttach, and createPresenter gives that same instance to Moxy. The presenter then calls back
 * showQuestionnaire to fill the list and sendResult to finish the step. Each result leaves as a
 * fragment result on the parent fragment manager under "on_boarding_step_request", so the parent
 * listening for that key moves the flow on.
 */
package com.gartavio.womancalendar.onboarding.step.questions.physical.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import ck.PhysicalQuestionView
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.step.questions.physical.mvp.PhysicalQuestionPresenter
import stepresult.StepResult
import stepresult.StepResultBundles as ResultBundles
import app.onboarding.question.OnBoardingQuestion as Questionnaire
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import base.BaseFragment
import dagger.android.support.AndroidSupportInjection
import databinding.PhysicalQuestionBinding
import javax.inject.Inject

class PhysicalQuestionFragment : BaseFragment(), PhysicalQuestionView {

	/**
	 * Dagger fills this in onAttach. It has to be set before Moxy first asks createPresenter for a
	 * presenter.
	 */
	@Inject
	@InjectPresenter
	lateinit var presenter: PhysicalQuestionPresenter

	/**
	 * Assigned in onCreateView. Reading it before then throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var binding: PhysicalQuestionBinding

	@ProvidePresenter
	fun createPresenter() = presenter

	override fun showQuestionnaire(questionnaire: Questionnaire) {
		binding.questionnaireView.setQuestionnaire(questionnaire)
		// A tapped answer goes straight to the presenter. The presenter, not this fragment,
		// decides whether the step ends.
		binding.questionnaireView.setOnItemClicked { answer -> presenter.onAnswerSelected(answer) }
	}

	override fun sendResult(result: StepResult) {
		// The pregnancy question screen sends its results under this same key, so one parent
		// listener can serve both steps.
		parentFragmentManager.setFragmentResult("on_boarding_step_request", ResultBundles.toBundle(result))
	}

	override fun onAttach(context: Context) {
		// Injection runs before super.onAttach so that presenter is already set when base-class
		// attach code runs.
		AndroidSupportInjection.inject(this)
		super.onAttach(context)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// The last argument is false because the fragment manager adds the returned root to the
		// container itself.
		binding = DataBindingUtil.inflate(inflater, R.layout.fr_onboarding_step_physical_activity, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.btnSkip.setOnClickListener { presenter.onSkip() }
		binding.btnBack.setOnClickListener { presenter.onBack() }

		// The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed
		// and not added twice if the view is rebuilt. Because it is enabled, system back goes to
		// presenter.onBack instead of the default pop.
		requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
			override fun handleOnBackPressed() {
				presenter.onBack()
			}
		})
	}

	companion object {
		fun newInstance(): PhysicalQuestionFragment {
			return PhysicalQuestionFragment()
		}
	}
}

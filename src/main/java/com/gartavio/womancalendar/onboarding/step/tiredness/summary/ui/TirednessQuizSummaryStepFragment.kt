/*
 * Shows the tiredness quiz summary for a score and forwards user actions to the presenter.
 * newInstance stores the points in the arguments, onViewCreated passes them to the presenter, and
 * the presenter answers through showTirednessType, sendStepResult or close. Continue reports the
 * step result to the parent fragment manager; back press and toolbar navigation finish the
 * activity.
 */
package com.gartavio.womancalendar.onboarding.step.tiredness.summary.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import widget.AppBarStateChangeListener
import base.BaseFragment
import com.google.android.material.appbar.AppBarLayout
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.step.tiredness.summary.mvp.TirednessQuizSummaryStepPresenter
import content.factory.ViewFactory
import content.model.ContentBlock
import app.di.tiredness.TirednessSummaryMapper
import databinding.TirednessQuizSummaryStepBinding
import injection.Injector
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import stepresult.StepResultBundles
import stepresult.StepResult
import tirednessquiz.TirednessQuizSummaryStepView
import app.tiredness.TirednessLevel as TirednessType
import app.onboarding.toolbar.OnBoardingToolbarConfig as ToolbarConfig

class TirednessQuizSummaryStepFragment : BaseFragment(), TirednessQuizSummaryStepView {

	@Inject
	@InjectPresenter
	lateinit var presenter: TirednessQuizSummaryStepPresenter

	@Inject
	lateinit var containerFactory: ViewFactory<ContentBlock>

	private lateinit var binding: TirednessQuizSummaryStepBinding

	companion object {
		/**
		 * Besides the points, stores a default toolbar config under param_toolbar_config, which no
		 * code in this class reads.
		 */
		fun newInstance(quizPoints: Int): TirednessQuizSummaryStepFragment {
			return TirednessQuizSummaryStepFragment().apply {
				val args = Bundle()
				args.putSerializable("param_toolbar_config", ToolbarConfig())
				args.putInt("param_quiz_points", quizPoints)
				arguments = args
			}
		}
	}

	override fun onAttach(context: Context) {
		// Injection runs before super.onAttach, so the lateinit presenter and containerFactory are
		// already set when the superclass code or providePresenter needs them.
		Injector.inject(this)
		super.onAttach(context)
	}

	/**
	 * Hands Moxy the injected instance instead of letting Moxy construct one, so the presenter
	 * keeps its TrackEventUseCase.
	 */
	@ProvidePresenter
	fun providePresenter(): TirednessQuizSummaryStepPresenter {
		return presenter
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = DataBindingUtil.inflate(inflater, R.layout.fr_tiredness_quiz_step_summary, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		arguments?.let {
			// Missing points default to 0. This must run before the presenter's first view attach,
			// which reads the points only once.
			val quizPoints = it.getInt("param_quiz_points", 0)
			presenter.setQuizPoints(quizPoints)
		}

		binding.continueButton.setOnClickListener { presenter.finishWithResult() }

		requireActivity()
			.onBackPressedDispatcher
			.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
				override fun handleOnBackPressed() {
					presenter.close()
				}
			})

		binding.toolbar.setNavigationOnClickListener {
			presenter.close()
		}

		// The toolbar title is shown only when the app bar is collapsed. Any other state hides it
		// but keeps its layout space.
		binding.appBar.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
			override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
				if (State.COLLAPSED === state) {
					binding.toolbarTitle.visibility = View.VISIBLE
				} else {
					binding.toolbarTitle.visibility = View.INVISIBLE
				}
			}
		})
	}

	override fun showTirednessType(tirednessType: TirednessType) {
		val viewBuilder = TirednessSummaryMapper(requireContext())
		val tirednessTypeViewConfig = viewBuilder.buildSummary(tirednessType)

		binding.titleText.setText(tirednessTypeViewConfig.titleRes)
		binding.toolbarTitle.setText(tirednessTypeViewConfig.titleRes)
		binding.illustration.setImageResource(tirednessTypeViewConfig.imageRes)

		for (item in tirednessTypeViewConfig.containers) {
			// The factory returns a view paired with optional layout params. The params are
			// applied only when they are not null.
			val view = containerFactory.createView(item)
			val layoutParams = view.second
			if (layoutParams != null) {
				binding.quizContainer.addView(view.first, layoutParams)
			} else {
				binding.quizContainer.addView(view.first)
			}
		}
	}

	override fun sendStepResult(result: StepResult) {
		val bundle = StepResultBundles.toBundle(result)
		// A result listener registered on the parent fragment manager under
		// on_boarding_step_request receives this bundle.
		parentFragmentManager.setFragmentResult("on_boarding_step_request", bundle)
	}

	override fun close() {
		// Does nothing when the fragment is not attached to an activity.
		activity?.finish()
	}

}

/*
 * Shows the onboarding step that summarises a weight-loss plan. newInstance stores a
 * WeightLossSummary in the fragment arguments, and onViewCreated reads it back and hands it to the
 * presenter. The presenter is built from an injected provider, so injection in onAttach must come
 * before the presenter is created. The GoalWeightView methods fill the inflated binding, which
 * exists only after onCreateView, and the button forwards clicks back to the presenter.
 */
package ui.weightplan

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.binding.MaterialCardBinding
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.app.step.weightPlan.mvp.WeightPlanPresenter
import com.gartavio.womancalendar.onboarding.common.question.extras.AnswerOption2 as AnswerOption
import dagger.android.support.AndroidSupportInjection
import goalmapping.HealthGoalMapper
import app.dradario.HealthGoal
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import app.onboarding.bundles.OnBoardingStepFragment
import app.onboarding.toolbar.OnBoardingStepResult
import app.onboarding.toolbar.OnBoardingToolbarConfig
import app.weight.format.WeightFormatter
import app.onboarding2.WeightLossSummary
import goalweight2.GoalWeightView

class WeightPlanFragment :
    OnBoardingStepFragment(),
    GoalWeightView {

    /**
     * Created from presenterProvider, so that field must already be injected when the delegate
     * first asks for an instance.
     */
    override val presenter: WeightPlanPresenter by moxyPresenter { presenterProvider.get() }

    private lateinit var binding: MaterialCardBinding
    @Inject lateinit var presenterProvider: Provider<WeightPlanPresenter>

    companion object {
        fun newInstance(
            weightLossSummary: WeightLossSummary,
            toolbarConfig: OnBoardingToolbarConfig?
        ): WeightPlanFragment {
            // The base arguments carry the toolbar config, and the summary is added under the same
            // "param.summary" key that onViewCreated reads.
            val args = OnBoardingStepFragment.createArguments(toolbarConfig)
            args.putSerializable("param.summary", weightLossSummary)

            val fragment = WeightPlanFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        // Injects before super.onAttach so presenterProvider is set before any later lifecycle
        // code reaches the presenter.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit and set only here, so toolbarContainer and the view callbacks throw
        // if they are reached before onCreateView.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fr_onboarding_step_weight_plan,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // API 33 and later use the typed getSerializable, and older versions cast the result. A
        // missing bundle or key falls back to a default WeightLossSummary().
        val answer = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getSerializable(
                    "param.summary",
                    WeightLossSummary::class.java
                )
            else
                @Suppress("DEPRECATION")
                it.getSerializable("param.summary") as WeightLossSummary?
        } ?: WeightLossSummary()


        presenter.onSummaryReceived(answer)
        binding.button.setOnClickListener { v: View -> onNextClicked(v) }
    }

    override val toolbarContainer: ConstraintLayout get() = binding.constraintLayout2

    override fun completeStep(step: OnBoardingStepResult) = showResult(step)

    override fun setGoalWeight(weight: Float, isMetricSystem: Boolean) {
        // Formatting is delegated to WeightFormatter, and the label is shown only once a goal
        // weight arrives.
        binding.textView7.apply {
            text = WeightFormatter.formatWeightWithUnit(
                requireContext(),
                weight,
                isMetricSystem
            )
            visibility = View.VISIBLE
        }
    }

    override fun setGoalsAndInterests(
        goals: List<HealthGoal>,
        interestsAnswer: ArrayList<AnswerOption>?
    ) {
        // Each goal maps to a string resource, and the results are joined with ", ". An empty list
        // gives empty text.
        binding.textView8.text = goals.joinToString(", ") { goalToText(it) }
        // The fallback text is used only when interestsAnswer is null. An empty list gives an
        // empty string instead.
        binding.textView10.text =
            interestsAnswer?.joinToString(", ") { interestToText(it) } ?: getString(
                R.string.on_boarding_weight_plan_is_ready_explore_what_works
            )
    }

    private fun goalToText(goal: HealthGoal): CharSequence {
        val resId = HealthGoalMapper.toStringRes(goal)
        return getString(resId)
    }

    private fun interestToText(answer: AnswerOption): CharSequence {
        return answer.answerText.resolveText(requireContext())
    }

    private fun onNextClicked(view: View) {
        // Moving to the next step is left to the presenter.
        presenter.onNextButtonClicked()
    }
}

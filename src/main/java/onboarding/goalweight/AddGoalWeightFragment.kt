/*
 * Collects a goal weight on an onboarding step and passes each edit to a Moxy presenter, which
 * reaches back into the layout through the GoalWeightView methods. Dependencies are injected in
 * onAttach, and the presenter is then built lazily from the injected provider. onViewCreated first
 * hands the presenter the current weight from the fragment arguments, then wires the save button
 * and the text input. newInstance writes the argument that onViewCreated reads.
 */
package onboarding.goalweight

import android.content.Context
import androidx.core.content.ContextCompat
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import com.gartavio.womancalendar.R
import app.binding.EditTextFormBaseBinding
import app.onboarding.bundles.OnBoardingStepFragment
import app.onboarding.toolbar.OnBoardingToolbarConfig
import app.ui.helpers.setClearFocusOnDone
import app.view.jalritro.GoalWeightType
import app.view.jalritro.GoalWeightView
import com.gartavio.womancalendar.onboarding.app.step.weight.edit.mvp.AddGoalWeightPresenter
import injection.Injector
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import javax.inject.Provider

class AddGoalWeightFragment : OnBoardingStepFragment(), GoalWeightView {

    @Inject
    lateinit var presenterProvider: Provider<AddGoalWeightPresenter>

    private lateinit var binding: EditTextFormBaseBinding

    /**
     * Built through moxyPresenter from the injected provider, so presenterProvider must already be
     * set by onAttach before this is first read.
     */
    override val presenter: AddGoalWeightPresenter by moxyPresenter { presenterProvider.get() }

    override val toolbarContainer: CoordinatorLayout
        get() = binding.coordinatorLayout

    override fun setSubmitEnabled(isEnabled: Boolean) {
        binding.btnSave.isEnabled = isEnabled
    }

    override fun showGoalWeightType(goalWeightType: GoalWeightType) {
        binding.cvContainer.visibility = if (goalWeightType == null) View.GONE else View.VISIBLE
        if (goalWeightType != null) {
            // The getters are called inside GoalWeightType.run so that functions declared on
            // GoalWeightType are in scope for the goalWeightType receiver.
            binding.cvContainer.setCardBackgroundColor(ContextCompat.getColor(requireContext(), GoalWeightType.run { goalWeightType.getColorRes() }))
            // The layout's hint, counter and error views are reused here for the emoji, title and
            // description of the type.
            binding.tvHint.setText(GoalWeightType.run { goalWeightType.getEmoji() })
            binding.tvCounter.setText(GoalWeightType.run { goalWeightType.getTitleRes() })
            binding.tvError.setText(GoalWeightType.run { goalWeightType.getDescriptionRes() })
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so presenterProvider is set before any later
        // lifecycle step creates the presenter.
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fr_onboarding_step_add_weight_goal,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 300f is used only when there are no arguments at all; if a Bundle exists but lacks the
        // key, getFloat returns 0f.
        val currentWeight = arguments?.getFloat(PARAM_CURRENT_WEIGHT) ?: 300f
        presenter.setCurrentWeight(currentWeight)

        binding.btnSave.setOnClickListener { onContinueClicked(it) }

        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val value = s.toString()
                // Empty text and unparseable text both send null. For example, "" gives null,
                // "62.5" gives 62.5f and "." gives null.
                presenter.onGoalWeightChanged(if (value.isEmpty()) null else value.toFloatOrNull())
            }
        })

        binding.etInput.setClearFocusOnDone()
        binding.etInput.requestFocus()
    }

    private fun onContinueClicked(btnSave: View) {
        presenter.onSaveClicked()
    }


    companion object {
        private const val PARAM_CURRENT_WEIGHT = "param.current_weight"

        /**
         * Starts from the shared step arguments built from the toolbar config, then adds the
         * current weight under PARAM_CURRENT_WEIGHT.
         */
        fun newInstance(currentWeight: Float, toolbarConfig: OnBoardingToolbarConfig): AddGoalWeightFragment {
            val addGoalWeightFragment = AddGoalWeightFragment()
            val args = OnBoardingStepFragment.createArguments(toolbarConfig).apply {
                putFloat(PARAM_CURRENT_WEIGHT, currentWeight)
            }
            addGoalWeightFragment.arguments = args
            return addGoalWeightFragment
        }
    }

}

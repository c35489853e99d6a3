/*
 * Shows an onboarding step in which a progress bar and a number count up while an assessment is
 * analysed, then passes the outcome to the parent fragment. A Moxy presenter drives the screen
 * through animateValue and showResult, and the fragment only draws what it is told. Injection runs
 * in onAttach, before super, so presenterProvider is set before the delegate can ask for a
 * presenter. newInstance stores the assessment under "param_assessment", and onViewCreated reads
 * it back to choose the subtitle.
 */
package app.assessment.inject

import android.animation.ValueAnimator
import stepresult.StepResultBundles
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import ui.binding.FrAssessmentStepProgressbarBinding as ProgressBinding
import app.viewstate.AnimatedCounterView as AssessmentCalculationView
import injection.Injector
import app.onboarding.bundles.OnBoardingStepFragment
import app.onboarding.toolbar.OnBoardingToolbarConfig
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.assessments.step.calculation.mvp.AssessmentCalculationPresenter
import moxy.ktx.MoxyKtxDelegate
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider
import scope.ScopeResult
import assessment.Assessment as AssessmentData

class AssessmentCalculationFragment : OnBoardingStepFragment(), AssessmentCalculationView {

    /**
     * Set by Injector.inject in onAttach and read only inside the delegate's factory lambda below.
     */
    @Inject
    lateinit var presenterProvider: Provider<AssessmentCalculationPresenter>

    /**
     * The presenter is tagged with its class name plus ".presenter"; the factory lambda runs only
     * when the delegate has to build a new presenter.
     */
    override val presenter: AssessmentCalculationPresenter by MoxyKtxDelegate(
        mvpDelegate,
        AssessmentCalculationPresenter::class.java.name + ".presenter"
    ) { presenterProvider.get() }

    private lateinit var binding: ProgressBinding

    private var dialog: AlertDialog? = null

    /**
     * Holds the running animation so that a later animateValue call or onDestroyView can cancel
     * it, since its listener writes into the binding.
     */
    private var progressAnimator: ValueAnimator? = null
    override fun onAttach(context: Context) {
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate<ProgressBinding>(
                inflater,
                R.layout.fr_assessment_step_progressbar,
                container,
                false
            )
        return binding.root
    }

    override fun onDestroyView() {
        // Cancelling here stops further update callbacks from writing into views that belong to
        // the layout being destroyed.
        progressAnimator?.cancel()
        progressAnimator = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        if (dialog != null) {
            dialog!!.dismiss()
            dialog = null
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the typed getSerializable on API 33 and later, and the untyped call with a nullable
        // cast on older versions; with no arguments, or no such key, the result is null.
        val assessment =
            if (arguments != null) if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments!!.getSerializable(
                "param_assessment",
                AssessmentData::class.java
            ) else arguments!!
                .getSerializable("param_assessment") as AssessmentData? else null

        // A null or any other assessment takes the else branch, which shows the title and the
        // generic subtitle.
        if (assessment == AssessmentData.TIREDNESS) {
            binding.tvSubtitle.setText(R.string.tiredness_assessment_analyzing_level_title)
        } else {
            binding.tvTitle.visibility = View.VISIBLE
            binding.tvSubtitle.setText(R.string.assessment_loader_analyzing)
        }
    }

    private fun onProgressUpdate(valueAnimator: ValueAnimator) {
        // The value is an Int because the animator is built with ofInt; it is also printed as a
        // plain integer in the default locale.
        binding.progressIndicator.setProgress(valueAnimator.animatedValue as Int)
        binding.tvProgress.text = String.format(Locale.getDefault(), "%d", valueAnimator.animatedValue)
    }

    override val toolbarContainer: ViewGroup? = null

    /**
     * The parent receives this under REQUEST_KEY_ON_BOARDING_STEP, with the result packed into a
     * Bundle by StepResultBundles.
     */
    override fun showResult(result: ScopeResult) {
        parentFragmentManager.setFragmentResult(
            REQUEST_KEY_ON_BOARDING_STEP,
            StepResultBundles.toBundle(result)
        )
    }

    /**
     * For example, oldValue 40, value 100 and duration 1000 move the bar and label from 40 to 100
     * over one second; any earlier animator is cancelled first so two animations never update the
     * bar at once.
     */
    override fun animateValue(oldValue: Int, value: Int, duration: Long) {
        val animator = ValueAnimator.ofInt(oldValue, value)
        animator.setDuration(duration)
        animator.addUpdateListener { this.onProgressUpdate(it) }
        progressAnimator?.cancel()
        progressAnimator = animator
        animator.start()
    }

    companion object {
        fun newInstance(
            assessment: AssessmentData,
            toolbarConfig: OnBoardingToolbarConfig?
        ): AssessmentCalculationFragment {
            val fragment = AssessmentCalculationFragment()
            // Starts from the base onboarding arguments and adds the assessment under the same
            // literal key that onViewCreated reads.
            val args = OnBoardingStepFragment.createArguments(toolbarConfig)
            args.putSerializable("param_assessment", assessment)
            fragment.arguments = args
            return fragment
        }
    }
}

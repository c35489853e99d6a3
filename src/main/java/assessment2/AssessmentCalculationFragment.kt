/*
 * Shows a progress screen while an assessment is being analyzed. newInstance stores the Assessment
 * in the fragment arguments, and onViewCreated reads it back to pick the title and subtitle. The
 * presenter drives the counter through animateValue, which moves the progress bar and its numeric
 * label together. The binding is assigned in onCreateView and must exist before onViewCreated or
 * any animation callback touches it.
 */
package assessment2

import android.animation.ValueAnimator
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.viewstate.AnimatedCounterView
import assessment.Assessment
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.assessments.step.calculation.mvp.AssessmentCalculationPresenter
import base.BaseToolbarFragment
import injection.FragmentInjector
import moxy.ktx.MoxyKtxDelegate
import javax.inject.Provider
import flow.ToolbarConfig
import ui.binding.FrAssessmentStepProgressbarBinding
import java.util.Locale
import javax.inject.Inject

class AssessmentCalculationFragment : BaseToolbarFragment(), AnimatedCounterView {

    companion object Factory {
        fun newInstance(
                assessment: Assessment,
                toolbarConfig: ToolbarConfig?
        ): AssessmentCalculationFragment {
            return AssessmentCalculationFragment().apply {
                val builder = BaseToolbarFragment.createArguments(toolbarConfig)
                // This key must match the one read back in onViewCreated, or the assessment comes
                // back as null.
                builder.putSerializable("param_assessment", assessment)
                arguments = builder
            }
        }
    }

    private lateinit var binding: FrAssessmentStepProgressbarBinding

    private var progressDialog: AlertDialog? = null

    fun getUnusedPresenter(): Void? {
        return null
    }

    @Inject
    lateinit var presenterProvider: Provider<AssessmentCalculationPresenter>

    /**
     * The presenter is created lazily by the Moxy delegate under a class-derived tag, and its
     * instance comes from presenterProvider.
     */
    override val presenter: AssessmentCalculationPresenter by MoxyKtxDelegate(
            mvpDelegate,
            AssessmentCalculationPresenter::class.java.name + ".presenter"
    ) { presenterProvider.get() }

    private fun updateProgress(animator: ValueAnimator) {
        // animatedValue is an Int because the animator is built with ofInt. Animating from 20 to
        // 60 sets both the bar and the label to each step in between.
        binding.progressIndicator.progress = animator.animatedValue as Int
        binding.tvProgress.text = java.lang.String.format(Locale.getDefault(), "%d", animator.animatedValue)
    }

    override fun animateValue(oldValue: Int, value: Int, duration: Long) {
        val valueAnimator = ValueAnimator.ofInt(oldValue, value)
        valueAnimator.duration = duration
        valueAnimator.addUpdateListener(this::updateProgress)
        valueAnimator.start()
    }

    override fun onAttach(context: Context) {
        // Injection runs before the base class attaches, so presenterProvider is set before the
        // delegate can ask it for a presenter.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_assessment_step_progressbar, container, false)
        return binding.root
    }

    override fun onDestroy() {
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val assessment = arguments?.let {
            // On API 33 and later the typed overload is used; older versions cast the result.
            // Missing arguments give null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("param_assessment", Assessment::class.java)
            } else {
                it.getSerializable("param_assessment") as Assessment?
            }
        }
        // Only TIREDNESS gets its own subtitle and leaves the title's visibility unchanged. Every
        // other value, including null, shows the title and the generic subtitle.
        if(assessment == Assessment.TIREDNESS) {
            binding.tvSubtitle.setText(R.string.tiredness_assessment_analyzing_level_title)
        } else {
            binding.tvTitle.visibility = View.VISIBLE
            binding.tvSubtitle.setText(R.string.assessment_loader_analyzing)
        }
    }

}

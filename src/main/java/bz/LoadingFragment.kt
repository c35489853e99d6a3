/*
 * The presenter drives the screen through LoadingView calls. animateProgress feeds updateProgress
 * frame by frame, and showAlert reports the chosen answer back together with its alert. showResult
 * posts the step result to the parent fragment manager.
 */
package bz

import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.onboarding.bundles.OnBoardingStepFragment
import app.onboarding.toolbar.OnBoardingToolbarConfig
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.app.step.loading.mvp.LoadingPresenter
import injection.Injector
import java.util.Locale
import javax.inject.Provider
import loadingalert.LoadingAlert
import loadingview.LoadingView
import moxy.ktx.moxyPresenter
import scope.ScopeResult
import ui.binding.FrOnboardingStepLoadingBinding
import javax.inject.Inject

/**
 * Onboarding loading step: shows the presenter's progress and holds it on an alert until the
 * question is answered.
 */
class LoadingFragment : OnBoardingStepFragment(), LoadingView {

    /**
     * Filled in by Injector.inject during onAttach.
     */
    @Inject
    lateinit var presenterProvider: Provider<LoadingPresenter>

    /**
     * The lambda runs only when Moxy has no presenter for this fragment, which is after onAttach
     * has filled presenterProvider.
     */
    override val presenter by moxyPresenter { presenterProvider.get() }

    private lateinit var binding: FrOnboardingStepLoadingBinding
    /**
     * Kept so onDestroy can dismiss it; it is null until showAlert runs and again after onDestroy.
     */
    private var alertDialog: AlertDialog? = null

    override val toolbarContainer: ViewGroup? get() = null

    override fun onAttach(context: Context) {
        // Injected before super.onAttach, so the lateinit provider is set before anything in the
        // base class can reach the presenter.
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_onboarding_step_loading, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // Dismissed here so the dialog does not outlive the fragment.
        alertDialog?.dismiss()
        alertDialog = null
        super.onDestroy()
    }

    /**
     * Moves the bar and the counter from currentValue to nextValue over delay ms.
     */
    override fun animateProgress(currentValue: Int, nextValue: Int, delay: Long) {
        val valueAnimator = ValueAnimator.ofInt(currentValue, nextValue)
        valueAnimator.duration = delay
        // animatedValue is an Int because the animator was made with ofInt. For example, 20 to 60
        // over 1000 ms passes the interpolated values between them to updateProgress on each
        // frame.
        valueAnimator.addUpdateListener { updateProgress(it.animatedValue as Int) }
        valueAnimator.start()
    }

    override fun showAlert(alert: LoadingAlert) {
        // The dialog is not cancelable, so it closes only through yes or no, and the presenter
        // always gets an answer along with the same alert.
        alertDialog = AlertDialog.Builder(requireContext())
            .setMessage(alert.question)
            .setPositiveButton(R.string.on_boarding_loading_yes) { _, _ -> presenter.onAlertAnswered(true, alert) }
            .setNegativeButton(R.string.on_boarding_loading_no) { _, _ -> presenter.onAlertAnswered(false, alert) }
            .setCancelable(false)
            .create()
        alertDialog!!.show()
    }

    override fun showStoriesName() {
        binding.tvStoriesName.visibility = View.VISIBLE
    }

    override fun showResult(result: ScopeResult) {
        // The result is posted under REQUEST_KEY_ON_BOARDING_STEP with the bundle key
        // on_boarding_step_result, which is where the parent's result listener has to read it.
        parentFragmentManager.setFragmentResult(
            REQUEST_KEY_ON_BOARDING_STEP,
            Bundle().apply { putSerializable("on_boarding_step_result", result) }
        )
    }

    private fun updateProgress(value: Int) {
        // The bar and the counter always show the same value.
        binding.progressView.progress = value
        // The default locale decides which digits are shown.
        binding.tvCounter.text = String.format(Locale.getDefault(), "%d", value)
    }

    companion object {

        /**
         * The config goes in arguments rather than constructor fields, so it survives when the
         * system recreates the fragment. A null config is accepted.
         */
        fun newInstance(toolbarConfig: OnBoardingToolbarConfig?): LoadingFragment {
            val fragment = LoadingFragment()
            fragment.arguments = createArguments(toolbarConfig)
            return fragment
        }
    }
}

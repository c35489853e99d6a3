/*
 * Shows an onboarding loading step: a counter and progress view driven by LoadingPresenter, two
 * lines sliding back and forth without end, and an optional yes/no question about marriage in a
 * dialog. The flag passed to createWithAlert reaches the presenter in onViewCreated. The presenter
 * then calls showProgress, showPaused and showResult, and the dialog's answers go back through
 * onMarriedAnswered. Back presses are swallowed while the view exists, and the animations and
 * dialog are torn down in onDestroyView and onDestroy.
 */
package com.gartavio.womancalendar.onboarding.step.loading.ui

import android.animation.ValueAnimator
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.step.loading.mvp.LoadingPresenter
import loading.LoadingView
import stepresult.StepResult as OnBoardingStepResult
import stepresult.StepResultBundles
import ui.binding.FrOnboardingStepLoadingBinding
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import basestep.BaseStepFragment
import injection.FragmentInjector
import java.util.Locale
import javax.inject.Inject

class LoadingFragment : BaseStepFragment(), LoadingView {

    /**
     * FragmentInjector fills this in onAttach, and Moxy gets the same instance back through
     * createPresenter, so injection must happen before Moxy asks for it.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: LoadingPresenter

    private lateinit var binding: FrOnboardingStepLoadingBinding
    /**
     * Kept so that onDestroy can dismiss a dialog that is still showing; it is null when no dialog
     * is open.
     */
    private var alertDialog: AlertDialog? = null

    @ProvidePresenter
    fun createPresenter() = presenter

    companion object {

        /**
         * Stores the flag under "can_show_alert"; onViewCreated reads it back and passes it to
         * presenter.setPaused.
         */
        fun createWithAlert(canShowAlert: Boolean): LoadingFragment {
            val loadingFragment = LoadingFragment()

            val bundle = Bundle()
            bundle.putBoolean("can_show_alert", canShowAlert)
            loadingFragment.arguments = bundle

            return loadingFragment
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so presenter is already set when base-class
        // lifecycle code runs.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_onboarding_step_loading, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        // Cancelling ends the endless slide loop, because ViewPropertyAnimator does not run
        // withEndAction runnables on cancel, so no new leg starts on a destroyed binding.
        binding.ivLine1.animate().cancel()
        binding.ivLine2.animate().cancel()
        super.onDestroyView()
    }

    override fun onDestroy() {
        alertDialog?.dismiss()
        alertDialog = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments, setPaused is never called; with arguments but no key, getBoolean
        // yields false.
        arguments?.let {
            val canShowAlert = it.getBoolean("can_show_alert")
            presenter.setPaused(canShowAlert)
        }

        // Deferred 100 ms rather than run at once, since before layout ivLine2.width reads 0 and
        // the scroll would not move.
        binding.ivLine1.postDelayed({ resetScrollPosition() }, 100)
        binding.ivLine2.postDelayed({ scrollToLineEnd() }, 100)

        // -1023 + 3f gives -1020f, so ivLine1 slides to -1020 px, then back to 0, and repeats;
        // ivLine2 mirrors this toward +1020.
        animateLineFromLeft(binding.ivLine1, -1023 + 3f);
        animateLineFromRight(binding.ivLine2, 1023 - 3f);

        // Tied to viewLifecycleOwner, so the callback that swallows back presses is removed along
        // with the view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            BackPressedCallback()
        )
    }

    private fun scrollToLineEnd() {
        binding.lineContainer.scrollTo(binding.ivLine2.width, 0)
    }

    private fun onPositiveClicked(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        presenter.onMarriedAnswered(true)
    }

    private fun onNegativeClicked(dialog: DialogInterface, which: Int) {
        presenter.onMarriedAnswered(false)
    }

    override fun showProgress(fromValue: Int, toValue: Int, duration: Long) {
        // Switches to indeterminate only for a target under 100; for example, showProgress(0, 100,
        // ...) leaves the current mode as it is.
        if (!binding.progressView.isIndeterminate && toValue < 100) {
            binding.progressView.isIndeterminate = true
        }

        val valueAnimator = ValueAnimator.ofInt(fromValue, toValue)
        valueAnimator.duration = duration.toLong()
        // Each frame writes the current int to tvCounter, so the counter runs from fromValue to
        // toValue over duration ms.
        valueAnimator.addUpdateListener { updateCounter(it) }
        valueAnimator.start()
    }

    override fun showResult(stepResult: OnBoardingStepResult) {
        // Posted under "on_boarding_step_request" to the parent manager, where a listener
        // registered for that key receives the bundled step result.
        parentFragmentManager.setFragmentResult(
            "on_boarding_step_request",
            StepResultBundles.toBundle(stepResult)
        )
    }

    override fun showPaused() {
        // Progress goes determinate while waiting for the answer; the dialog cannot be cancelled,
        // so the only way on is Yes or No, each of which reports to onMarriedAnswered.
        binding.progressView.isIndeterminate = false
        alertDialog = AlertDialog.Builder(requireContext(), R.style.WomanCalendar_Theme_OnBoardingAlertDialog)
            .setMessage(R.string.on_boarding_loading_question_married)
            .setPositiveButton(R.string.on_boarding_loading_yes) { dialog, which ->
                onPositiveClicked(
                    dialog,
                    which
                )
            }
            .setNegativeButton(R.string.on_boarding_loading_no) { dialog, which ->
                onNegativeClicked(
                    dialog,
                    which
                )
            }
            .setCancelable(false)
            .create()
        alertDialog!!.show()
    }

    private fun animateLineFromLeft(view: View, targetTranslationX: Float) {
        animateTranslation(view, targetTranslationX) {
            val nextTargetTranslationX =
                if (targetTranslationX == 0f) -1023 + 3f else 0f
            animateLineFromLeft(view, nextTargetTranslationX)
        }
    }

    private fun animateLineFromRight(view: View, targetTranslationX: Float) {
        animateTranslation(view, targetTranslationX) {
            val nextTargetTranslationX =
                if (targetTranslationX == 0f) 1023 - 3f else 0f
            animateLineFromRight(view, nextTargetTranslationX)
        }
    }

    private fun animateTranslation(
        view: View,
        targetTranslationX: Float,
        onEndAction: () -> Unit
    ) {
        // withEndAction starts the next leg only after the current one finishes normally.
        view.animate()
            .setStartDelay(100)
            .translationX(targetTranslationX)
            .setDuration(13000)
            .withEndAction { runEndAction(onEndAction) }
            .start()
    }

    private fun runEndAction(onEndAction: () -> Unit) {
        onEndAction()
    }

    private fun updateCounter(animation: ValueAnimator) {
        binding.tvCounter.text = String.format(Locale.getDefault(), "%d", animation.animatedValue)
    }

    private fun resetScrollPosition() {
        binding.scrollView.scrollTo(0, 0)
    }

    fun getPages(): Nothing? = null

}

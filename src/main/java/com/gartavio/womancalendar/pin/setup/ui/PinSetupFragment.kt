/*
 * Hosts the PIN setup dialog, forwards input events to PinSetupPresenter and carries out its
 * EditableView commands. setEditModeVisible wires the input to submitNewPin and the back button to
 * a plain dismiss. setEditMode wires the input to confirmPinInput and the back button to a retry.
 * A confirmed PIN leads to showLoading, then showNothing, which notifies the listener and
 * dismisses 250 ms later.
 */
package com.gartavio.womancalendar.pin.setup.ui

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.databinding.DataBindingUtil
import app.view.EditableView
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.pin.extras.PinInputView
import com.gartavio.womancalendar.pin.setup.mvp.PinSetupPresenter
import javax.inject.Inject
import moxy.MvpAppCompatDialogFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import onboarding7.AppTheme
import app.binding.PinSetupBinding
import injection.FragmentInjector

class PinSetupFragment : MvpAppCompatDialogFragment(), EditableView {

    companion object Factory {
        val TAG: String = PinSetupFragment::class.java.simpleName
        private const val PARAM_IS_EDIT_MODE = "param_is_edit_mode"
        private const val PARAM_SOURCE = "param_source"

        /**
         * Both values go into the arguments bundle, so they survive recreation; readArguments
         * passes them to the presenter in onViewCreated.
         */
        fun newInstance(isEditMode: Boolean, source: String): PinSetupFragment {
            val pinSetupFragment = PinSetupFragment()

            val bundles = Bundle()
            bundles.putBoolean(PARAM_IS_EDIT_MODE, isEditMode)
            bundles.putString(PARAM_SOURCE, source)
            pinSetupFragment.arguments = bundles

            return pinSetupFragment
        }
    }

    @Inject
    @InjectPresenter
    lateinit var presenter: PinSetupPresenter

    @Inject
    lateinit var theme: AppTheme

    /**
     * Must be set through setPinSetupListener before a successful confirmation, or the delayed
     * dismiss fails on this lateinit field.
     */
    private lateinit var pinSetupListener: PinSetupListener
    lateinit var binding: PinSetupBinding
    /**
     * Kept as a single instance so that onDestroyView can remove the same Runnable that
     * showNothing posted.
     */
    private val dismissTask = Runnable { notifyListenerAndDismiss() }

    private fun notifyListenerAndDismiss() {
        pinSetupListener.onFinished()
        dismissAllowingStateLoss()
    }

    /**
     * Moxy gets its presenter here, so it uses the instance injected in onAttach.
     */
    @ProvidePresenter
    fun providePresenter(): PinSetupPresenter {
        return presenter
    }

    @StyleRes
    private fun getThemeRes(theme: AppTheme): Int {
        return when {
            theme.isDark -> R.style.WomanCalendar_Theme_AuthPinSetupDark
            else -> R.style.WomanCalendar_Theme_AuthPinSetupLight
        }
    }

    /**
     * With no arguments the presenter is never initialised. A missing source falls back to
     * "Settings", and a missing flag falls back to false.
     */
    private fun readArguments() {
        val args = arguments
        if (args != null) {
            val isEditMode = args.getBoolean(PARAM_IS_EDIT_MODE, false)
            val source = arguments?.getString(PARAM_SOURCE) ?: "Settings"
            presenter.init(isEditMode, source)
        }
    }

    private fun confirmPinInput(pinConfirmed: String) {
        presenter.confirmPin(pinConfirmed)
    }

    /**
     * Retry in the confirmation stage clears the stored PIN, which sends the view back to the
     * first-entry stage.
     */
    private fun onRetryClick(view: View) {
        presenter.clearPin()
    }

    private fun submitNewPin(pin: String) {
        presenter.onFirstPinEntered(pin)
    }

    /**
     * Back in the first-entry stage closes the dialog without calling the listener.
     */
    private fun dismissOnClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun setTitleAnimated(@StringRes titleRes: Int) {
        binding.titleText.setText(titleRes)
        ObjectAnimator.ofFloat(binding.titleText, View.ALPHA, 0.2f, 1f).apply {
            duration = 150
            start()
        }
    }

    /**
     * This is the confirmation stage: the second entry goes to confirmPin, and back starts over.
     */
    override fun setEditMode(isEditMode: Boolean) {
        setTitleAnimated(if (isEditMode) R.string.pin_setup_retype_new else R.string.pin_setup_retype)
        binding.pinInput.apply {
            resetPin()
            setInputFinishListener(this@PinSetupFragment::confirmPinInput)
        }
        binding.backButton.setOnClickListener(this::onRetryClick)
    }

    /**
     * The dismissal runs 250 ms after the success animation and toast started in showLoading.
     */
    override fun showNothing() {
        binding.root.postDelayed(dismissTask, 250)
    }

    /**
     * This is the first-entry stage, also used after a retry. The input is reset, and a finished
     * PIN is stored by the presenter.
     */
    override fun setEditModeVisible(isEditMode: Boolean) {
        setTitleAnimated(if (isEditMode) R.string.pin_setup_new else R.string.pin_setup)
        binding.pinInput.apply {
            resetPin()
            setInputFinishListener(this@PinSetupFragment::submitNewPin)
        }
        binding.backButton.setOnClickListener(this::dismissOnClick)
    }

    fun setPinSetupListener(pinSetupListener: PinSetupListener) {
        this.pinSetupListener = pinSetupListener
    }

    override fun showLoading() {
        binding.pinInput.playSuccessAnimation()
        Toast.makeText(context, R.string.pin_setup_success, Toast.LENGTH_SHORT).show()
    }

    /**
     * Called on a mismatched confirmation; it plays the error animation and shows the invalid-PIN
     * toast.
     */
    override fun showSaveSuccess() {
        binding.pinInput.playErrorAnimation()
        Toast.makeText(context, R.string.pin_setup_invalid, Toast.LENGTH_SHORT).show()
    }

    override fun showStartedState(started: Boolean) {
        if (started) {
            binding.animatedImage.apply {
                setAnimationFallbackRes(R.drawable.img_girl_onboarding_pin_setup_2)
                playForward()
            }
        } else {
            binding.animatedImage.apply {
                setAnimationFallbackRes(R.drawable.img_girl_onboarding_pin_setup_1)
                playReverse()
            }
        }
    }

    /**
     * Injection runs before super.onAttach so that the presenter and theme are set before
     * onCreate, where the style is chosen and Moxy requests the presenter.
     */
    override fun onAttach(context: Context) {
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before the dialog is built so that the theme picked from AppTheme.isDark
        // applies.
        setStyle(STYLE_NO_FRAME, getThemeRes(theme))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(inflater, R.layout.fr_pin_setup, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cancels a pending dismiss while the view is still attached, so the listener is not called
        // after the view is destroyed.
        binding.root.removeCallbacks(dismissTask)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        readArguments()

        binding.pinInput.setInputStateListener(object : PinInputView.InputStateListener {
            override fun onStart() {
                presenter.onInputStarted()
            }

            override fun onCancel() {
                presenter.onInputCancelled()
            }
        })

        binding.animatedImage.apply {
            setMinMarker("Silent")
            resetProgress()
            showViews()
        }
    }

    interface PinSetupListener {
        fun onFinished()
    }
}

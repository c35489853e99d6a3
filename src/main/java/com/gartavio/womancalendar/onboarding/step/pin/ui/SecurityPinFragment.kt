/*
 * Shows the onboarding security step and forwards its clicks and system back to
 * SecurityPinPresenter, which answers through the SecurityPinView calls. showBiometricType fills
 * in the image, the subtitle and the skip button. showPasswordSaved finds or adds a
 * PinSetupFragment in the activity's fragment manager and listens for it to finish. Results leave
 * through sendResult as a bundle posted to the parent fragment manager. binding exists only from
 * onCreateView on, so every view method needs the view to be created first.
 */
package com.gartavio.womancalendar.onboarding.step.pin.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import app.binding.GuidelineCardBinding
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.step.pin.mvp.SecurityPinPresenter
import com.gartavio.womancalendar.pin.setup.ui.PinSetupFragment
import app.ui.helpers.dpToPxInt
import injection.FragmentInjector
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import basestep.BaseStepFragment
import securitypinview.SecurityPinView
import stepresult.StepResultBundles
import stepresult.StepResult as OnBoardingStepResult
import app.onboarding.toolbar.OnBoardingToolbarConfig as ToolbarConfig
import javax.inject.Inject

class SecurityPinFragment : BaseStepFragment(), SecurityPinView {
    /**
     * Injected in onAttach and handed to Moxy by createPresenter; the binder's bind later writes
     * Moxy's presenter back into this field.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: SecurityPinPresenter

    /**
     * Set in onCreateView; reading it earlier throws, so getRootLayout and all view callbacks
     * depend on the view existing.
     */
    private lateinit var binding: GuidelineCardBinding

    // The layout's skip button; the binding the layout shares with SecurityPinStepFragment has no field for it.
    private val btnSecondary: View
        get() = binding.root.findViewById(R.id.btnSecondary)

    @ProvidePresenter
    fun createPresenter(): SecurityPinPresenter {
        return presenter
    }

    /**
     * The cast throws if the host is not an AppCompatActivity. The PIN setup fragment is added
     * without a container under PinSetupFragment.TAG, so later lookups find this instance instead
     * of adding a second one.
     */
    override fun showPasswordSaved() = with((context as AppCompatActivity).supportFragmentManager) {
        var pinSetupFragment = findFragmentByTag(PinSetupFragment.TAG) as PinSetupFragment?
        if (pinSetupFragment == null) {
            pinSetupFragment = PinSetupFragment.newInstance(false, "Onboarding")
            beginTransaction()
                .add(pinSetupFragment, PinSetupFragment.TAG)
                .commit()
        }
        // Runs in both branches, so an instance found from earlier also gets this fragment's
        // listener.
        bindPinSetupFragment(pinSetupFragment)
    }

    /**
     * Only rebinds the listener to an already added PinSetupFragment; with none present it does
     * nothing.
     */
    override fun showNextStep() = with((context as AppCompatActivity).supportFragmentManager) {
        val pinSetupFragment = findFragmentByTag(PinSetupFragment.TAG) as PinSetupFragment?
        if (pinSetupFragment != null) {
            bindPinSetupFragment(pinSetupFragment)
        }
    }

    /**
     * Example: option 2 with isSecondaryVisible false shows the fingerprint image and Touch ID
     * subtitle, hides the skip button and gives the start button a 10 dp bottom margin; any option
     * other than 1 or 2 falls back to the PIN image and text.
     */
    override fun showBiometricType(option: Int, isSecondaryVisible: Boolean) {
        binding.imageTwo.setImageResource(
            when (option) {
                1 -> R.drawable.ic_onboarding_face
                2 -> R.drawable.ic_onboarding_fingerprint
                else -> R.drawable.ic_onboarding_pin
            }
        )
        binding.descriptionText.setText(
            when (option) {
                1 -> R.string.on_boarding_security_subtitle_face_id
                2 -> R.string.on_boarding_security_subtitle_touch_id
                else -> R.string.on_boarding_security_subtitle_pin
            }
        )
        btnSecondary.isVisible = isSecondaryVisible
        (binding.startButton.layoutParams as ConstraintLayout.LayoutParams).bottomMargin =
            if (isSecondaryVisible) 0 else 10.dpToPxInt()
    }

    override fun createBackAction(): () -> Unit = { presenter.onBackClicked() }

    /**
     * Next from the base step goes to the same handler as the skip button.
     */
    override fun createNextAction(): () -> Unit = { presenter.onSkipClicked() }

    override fun getRootLayout() = binding.rootLayout

    override fun sendResult(result: OnBoardingStepResult) {
        val nextStepBundle = StepResultBundles.toBundle(result)
        // The parent fragment manager delivers the bundle to whatever listener is registered for
        // this exact request key.
        parentFragmentManager.setFragmentResult("on_boarding_step_request", nextStepBundle)
    }

    override fun onAttach(context: Context) {
        // Runs before anything later in the lifecycle can reach createPresenter or the click
        // handlers, which read the lateinit presenter.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fr_onboarding_step_security_pin, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.startButton.setOnClickListener { presenter.onSetClicked() }
        btnSecondary.setOnClickListener { presenter.onSkipClicked() }

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed; while
        // present, it takes system back away from the activity and sends it to the presenter.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = presenter.onBackClicked()
        })
    }

    private fun bindPinSetupFragment(pinSetupFragment: PinSetupFragment) {
        pinSetupFragment.setPinSetupListener(object : PinSetupFragment.PinSetupListener {
            override fun onFinished() {
                presenter.onSkipped()
                // Makes this step's content invisible without removing it from the layout.
                binding.root.alpha = 0f
            }
        })
    }

    companion object {
        fun newInstance(withToolbar: Boolean): SecurityPinFragment {
            return SecurityPinFragment().apply {
                // withToolbar keeps the back button; otherwise the toolbar has none.
                arguments = Bundle().also {
                    it.putSerializable(
                        "param_toolbar_config",
                        if (withToolbar) ToolbarConfig() else ToolbarConfig(ToolbarConfig.BackNavigation.NONE)
                    )
                }
            }
        }
    }
}

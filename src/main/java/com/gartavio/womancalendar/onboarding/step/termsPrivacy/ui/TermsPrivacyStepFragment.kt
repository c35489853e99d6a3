/*
 * Hosts the terms and privacy onboarding step as a Moxy view. It injects its presenter, inflates
 * the data-binding layout, and forwards checkbox, accept-button and system back events to the
 * presenter. The presenter's commands come back as calls that toggle the accept button or post a
 * step result to the parent fragment manager. A new instance carries a default toolbar config in
 * its arguments under param_toolbar_config.
 */
package com.gartavio.womancalendar.onboarding.step.termsPrivacy.ui

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingUtil
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.step.termsPrivacy.mvp.TermsPrivacyStepPresenter
import stepresult.StepResult as OnBoardingStepResult
import stepresult.StepResultBundles
import termsprivacy.TermsPrivacyStepView
import bindings.FragmentTermsPrivacyStepBinding
import app.onboarding.toolbar.OnBoardingToolbarConfig as ToolbarConfig
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import basestep.BaseStepFragment
import injection.FragmentInjector
import javax.inject.Inject

class TermsPrivacyStepFragment : BaseStepFragment(), TermsPrivacyStepView {
    @Inject
    @InjectPresenter
    lateinit var presenter: TermsPrivacyStepPresenter

    private lateinit var binding: FragmentTermsPrivacyStepBinding

    @ProvidePresenter
    fun providePresenter(): TermsPrivacyStepPresenter = presenter

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the lateinit presenter is already set when Moxy
        // calls providePresenter; otherwise reading it would throw.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    /**
     * Reads the lateinit binding, so it only works once onCreateView has inflated the layout.
     */
    override fun setAcceptEnabled(isEnable: Boolean) {
        binding.btnAccept.run {
            isEnabled = isEnable
            // Alpha 77 of 255 is about 30% opacity, so a disabled button shows dimmed white text
            // and an enabled one shows full white.
            setTextColor(ColorUtils.setAlphaComponent(Color.WHITE, if (isEnable) 255 else 77))
        }
    }

    override fun sendResult(result: OnBoardingStepResult) {
        // The parent's listener must be registered under this same request key, or the result is
        // never delivered; StepResultBundles packs the result into the Bundle.
        parentFragmentManager.setFragmentResult(
            "on_boarding_step_request",
            StepResultBundles.toBundle(result)
        )
    }

    override fun getRootLayout(): ConstraintLayout = binding.clRoot

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_onboarding_step_privacy_terms, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnAccept.run {
            // Dimmed until the policy is checked
            setTextColor(ColorUtils.setAlphaComponent(Color.WHITE, 77))
            setOnClickListener { presenter.onAcceptClicked() }
        }

        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
        // While it exists it takes every system back press and routes it to the presenter.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                presenter.onBackClicked()
            }
        })

        binding.cbPolicy.setOnCheckedChangeListener { _, isChecked ->
            presenter.onPolicyCheckedChanged(
                isChecked
            )
        }
    }

    companion object {
        fun newInstance() =
            TermsPrivacyStepFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(
                        "param_toolbar_config",
                        ToolbarConfig()
                    )
                }
            }
    }
}

/*
 * Runs the terms-and-privacy onboarding step: clicks and checkbox changes go to the presenter. The
 * presenter drives the view back through the overrides that tick both boxes, pick the terms text,
 * enable the continue button and show or hide accept-all. The presenter factory comes from
 * injection in onAttach and the binding from onCreateView. completeStep sends the result to the
 * parent fragment manager.
 */
package onboarding.termsprivacy

import android.content.Context
import stepresult.StepResultBundles
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import bindings.FragmentTermsPrivacyStepBinding
import app.onboarding.bundles.OnBoardingStepFragment
import app.onboarding.toolbar.OnBoardingToolbarConfig
import utils.animateVisibility
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.app.step.termsPrivacy.mvp.TermsPrivacySeparateStepPresenter
import injection.Injector
import javax.inject.Inject
import moxy.ktx.MoxyKtxDelegate
import scope.ScopeResult
import termsprivacy.TermsPrivacySeparateStepView
import javax.inject.Provider

class TermsPrivacySeparateStepFragment : OnBoardingStepFragment(), TermsPrivacySeparateStepView {

    @Inject
    lateinit var presenterProvider: Provider<TermsPrivacySeparateStepPresenter>

    override val presenter: TermsPrivacySeparateStepPresenter by MoxyKtxDelegate(
        mvpDelegate,
        TermsPrivacySeparateStepPresenter::class.java.name + ".presenter"
    ) { presenterProvider.get() }

    private lateinit var binding: FragmentTermsPrivacyStepBinding

    companion object {
        /**
         * toolbarConfig may be null here and is passed on to createArguments as is.
         */
        fun newInstance(toolbarConfig: OnBoardingToolbarConfig?) = TermsPrivacySeparateStepFragment().apply {
            arguments = createArguments(toolbarConfig)
        }
    }

    private fun onContinueClicked(view: View?) {
        presenter.submit()
    }

    private fun onAcceptAllClicked(view: View?) {
        presenter.acceptAll()
    }

    private fun onTermsCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        presenter.setAgreed(TermsPrivacySeparateStepPresenter.Agreement.TERMS, isChecked)
    }

    private fun onPrivacyCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        presenter.setAgreed(TermsPrivacySeparateStepPresenter.Agreement.PRIVACY, isChecked)
    }

    /**
     * Setting isChecked fires each box's change listener only when the state actually changes, so
     * this calls setAgreed for TERMS and PRIVACY back on the presenter; a box already ticked sends
     * nothing.
     */
    override fun setAllCheckboxesChecked() {
        binding.cbTerms.isChecked = true
        binding.cbPrivacy.isChecked = true
    }

    override fun setAdAgreementRequired(isAdAvailable: Boolean) {
        // With an ad available the combined terms-and-ad string is shown, otherwise the plain
        // terms string.
        val termsStringId = if (isAdAvailable) R.string.on_boarding_terms_and_ad else R.string.on_boarding_terms
        binding.tvTerms.setLinkedText(termsStringId)
    }

    override fun setAllAgreed(isAvailable: Boolean) {
        // btnAccept is the continue button wired in onViewCreated.
        binding.btnAccept.isEnabled = isAvailable
    }

    override fun setAcceptAllVisible(isVisible: Boolean) {
        binding.btnAcceptAll.animateVisibility(isVisible)
    }

    override val toolbarContainer get() = binding.clRoot

    /**
     * The result is bundled by StepResultBundles and posted under REQUEST_KEY_ON_BOARDING_STEP,
     * where a listener registered on the parent fragment manager for that key receives it.
     */
    override fun completeStep(result: ScopeResult) {
        parentFragmentManager.setFragmentResult(
            REQUEST_KEY_ON_BOARDING_STEP,
            StepResultBundles.toBundle(result)
        )
    }

    override fun onAttach(context: Context) {
        // Injected before super.onAttach so presenterProvider is set before the base class's
        // lifecycle code runs.
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_onboarding_step_privacy_terms, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached only after the view exists; the method references adapt to the
        // listener interfaces, and their View and CompoundButton parameters go unused.
        binding.btnAccept.setOnClickListener(::onContinueClicked)
        binding.btnAcceptAll.setOnClickListener(::onAcceptAllClicked)
        // cbTerms reports TERMS and cbPrivacy reports PRIVACY, so the two must stay matched with
        // the layout.
        binding.cbTerms.setOnCheckedChangeListener(::onTermsCheckedChanged)
        binding.cbPrivacy.setOnCheckedChangeListener(::onPrivacyCheckedChanged)
    }
}

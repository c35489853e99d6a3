package onboarding.termsprivacy

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import app.binding.ConsentBinding
import app.onboarding.bundles.OnBoardingStepFragment
import app.onboarding.toolbar.OnBoardingToolbarConfig
import app.ui.helpers.animateVisibility
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.app.step.termsPrivacy.mvp.TermsPrivacySeparateStepPresenter
import javax.inject.Inject
import moxy.ktx.MoxyKtxDelegate
import onboarding.terms.TermsView

/**
 * Consent step with terms and privacy checkboxes, an accept-all button and continue. The presenter
 * decides when continue is enabled and when accept-all shows.
 */
class TermsPrivacySeparateStepFragment : OnBoardingStepFragment(), TermsView {

    @Inject
    lateinit var presenterProvider: si0.a_2<TermsPrivacySeparateStepPresenter>

    override val presenter: TermsPrivacySeparateStepPresenter by MoxyKtxDelegate(
        mvpDelegate,
        TermsPrivacySeparateStepPresenter::class.java.name + ".presenter"
    ) { presenterProvider.get() }

    private lateinit var binding: ConsentBinding

    companion object {
        /**
         * toolbarConfig may be null here, unlike the reach-goal step.
         */
        fun newInstance(toolbarConfig: OnBoardingToolbarConfig?) = TermsPrivacySeparateStepFragment().apply {
            arguments = createArguments(toolbarConfig)
        }
    }

    private fun onContinueClicked(view: View?) {
        presenter.onContinueClicked()
    }

    private fun onAcceptAllClicked(view: View?) {
        presenter.onAcceptAllClicked()
    }

    private fun onTermsCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        presenter.onCheckboxChanged(TermsPrivacySeparateStepPresenter.CheckboxType.TERMS, isChecked)
    }

    private fun onPrivacyCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        presenter.onCheckboxChanged(TermsPrivacySeparateStepPresenter.CheckboxType.PRIVACY, isChecked)
    }

    /**
     * Setting isChecked fires the listeners from onViewCreated for each box that was unchecked.
     * The presenter therefore receives onCheckboxChanged for those boxes.
     */
    override fun setTermsChecked() {
        binding.checkBox2.isChecked = true
        binding.checkBox1.isChecked = true
    }

    override fun setTermsText(isAdAvailable: Boolean) {
        // Terms wording that mentions ads is used only when isAdAvailable is true.
        val termsStringId = if (isAdAvailable) R.string.on_boarding_terms_and_ad else R.string.on_boarding_terms
        binding.linkedText2.setLinkedText(termsStringId)
    }

    override fun setContinueEnabled(isAvailable: Boolean) {
        // secondaryButton is the continue button wired in onViewCreated.
        binding.secondaryButton.isEnabled = isAvailable
    }

    override fun setAcceptAllVisible(isVisible: Boolean) {
        binding.btnAcceptAll.animateVisibility(isVisible)
    }

    override fun getToolbarContainer() = binding.clRoot

    override fun onAttach(context: Context) {
        // Injection must precede super.onAttach so the presenter provider exists when it is read.
        zg0.a_2.b(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached to container, because the fragment manager adds the returned view.
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_onboarding_step_privacy_terms, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.secondaryButton.setOnClickListener(::onContinueClicked)
        binding.btnAcceptAll.setOnClickListener(::onAcceptAllClicked)
        // checkBox2 reports TERMS and checkBox1 reports PRIVACY, so the two must stay matched with
        // the layout.
        binding.checkBox2.setOnCheckedChangeListener(::onTermsCheckedChanged)
        binding.checkBox1.setOnCheckedChangeListener(::onPrivacyCheckedChanged)
    }
}

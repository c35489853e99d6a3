/*
 * Hosts an onboarding step with a rules checkbox and a continue button, and forwards the user's
 * input to a Moxy presenter. newInstance packs the registration data, a BriravikData value and the
 * toolbar config into the fragment arguments. onViewCreated reads the first two back and passes
 * them to the presenter before it wires the listeners. The presenter then drives the screen
 * through setNextEnabled, setLoading and finishFlow.
 */
package jalsanix

import onboarding.bravivan.ui.PlanningPregnancyView as WelvaRixStepView
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import base.BaseToolbarFragment
import com.google.android.material.checkbox.MaterialCheckBox
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.app.step.coregestrationCampaign.freedom.mvp.WelvaRixPresenter
import renledex.BriravikEntity as BriravikData
import ui.binding.FragmentWelvaRixBinding
import javax.inject.Provider
import injection.FragmentInjector
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import stepresult.StepResult.RegistrationData
import androidx.core.text.HtmlCompat as HtmlFormatter
import flow.ToolbarConfig

class WelvaRixFragment : BaseToolbarFragment(), WelvaRixStepView {

    private lateinit var binding: FragmentWelvaRixBinding

    @Inject
    lateinit var presenterProvider: Provider<WelvaRixPresenter>

    /**
     * Moxy builds the presenter through providePresenter, so each new presenter instance comes
     * from the injected provider.
     */
    override val presenter: WelvaRixPresenter by moxyPresenter { providePresenter() }

    private fun providePresenter(): WelvaRixPresenter = presenterProvider.get()

    override fun getRootLayout(): ConstraintLayout = binding.rootLayout

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so presenterProvider is already set by the time
        // anything asks for the presenter.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_onboarding_ad_freedom, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both arguments are required: a missing or null value throws, with a different message
        // for each, before any listener is attached.
        presenter.setData(
            arguments?.let {
                // From API 33 the typed getSerializable overload is used. Older levels use the
                // untyped call with a nullable cast, which also yields null when the key is
                // absent.
                if (Build.VERSION.SDK_INT >= 33) {
                    it.getSerializable("param_registration_data", RegistrationData::class.java)
                } else {
                    it.getSerializable("param_registration_data") as RegistrationData?
                }
            } ?: throw RuntimeException("Invalid params!"),
            arguments?.let {
                if (Build.VERSION.SDK_INT >= 33) {
                    it.getSerializable("param_briravik", BriravikData::class.java)
                } else {
                    it.getSerializable("param_briravik") as BriravikData?
                }
            } ?: throw RuntimeException("Invalid state"),
        )
        binding.btnContinue.setOnClickListener(::onContinueClick)
        binding.cbRules.addOnCheckedStateChangedListener(::onRulesCheckedChanged)
        binding.tvRules.text =
            HtmlFormatter.fromHtml(getString(R.string.on_boarding_ad_freedom_rules), 63)
    }

    private fun onContinueClick(view: View) {
        presenter.submitRegistration()
    }

    /**
     * The Int parameter is the checkbox's state code and is ignored. The Boolean checked flag is
     * read from the view instead.
     */
    private fun onRulesCheckedChanged(checkbox: MaterialCheckBox, isChecked: Int) {
        presenter.setAccepted(checkbox.isChecked)
    }

    override fun setNextEnabled(enabled: Boolean) {
        binding.btnContinue.isEnabled = enabled
    }

    /**
     * While loading, the progress bar replaces the button and the checkbox is locked, so the
     * accepted state cannot change during submission.
     */
    override fun setLoading(isLoading: Boolean) {
        binding.btnContinue.isVisible = !isLoading
        binding.progressBar.isVisible = isLoading
        binding.cbRules.isEnabled = !isLoading
    }

    override fun finishFlow() {
        Toast.makeText(requireContext(), R.string.play_market_utils_error, Toast.LENGTH_SHORT).show()
    }

    companion object {
        fun newInstance(
            dataProfile: RegistrationData,
            briravik: BriravikData,
            toolbarConfig: ToolbarConfig?,
        ): WelvaRixFragment {
            val fragment = WelvaRixFragment()
            // These keys must match the ones read in onViewCreated. The two values are added on
            // top of the toolbar arguments built by the base class.
            fragment.arguments = BaseToolbarFragment.createArguments(toolbarConfig).apply {
                putSerializable("param_registration_data", dataProfile)
                putSerializable("param_briravik", briravik)
            }
            return fragment
        }
    }
}

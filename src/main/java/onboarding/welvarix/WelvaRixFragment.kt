/*
 * An onboarding step showing rules text, an agreement checkbox and a continue button. On view
 * creation it reads registration data and a BriravikEntity from its arguments and passes both to
 * the presenter. The presenter then drives the screen through the view callbacks, which switch the
 * loading state, enable the button or show an error toast. showResult sends the step's outcome to
 * the parent fragment manager. Injection in onAttach must happen before the presenter delegate
 * first calls the provider.
 */
package onboarding.welvarix

import android.content.Context
import stepresult.StepResultBundles
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import ui.binding.FragmentWelvaRixBinding
import renledex.BriravikEntity
import onboarding.bravivan.ui.PlanningPregnancyView
import app.onboarding.bundles.OnBoardingStepFragment
import app.onboarding.toolbar.OnBoardingToolbarConfig
import stepresult.StepResult.RegistrationData as BriravikProfile
import androidx.core.text.HtmlCompat
import injection.Injector
import scope.ScopeResult
import com.google.android.material.checkbox.MaterialCheckBox
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.app.step.coregestrationCampaign.freedom.mvp.WelvaRixPresenter
import moxy.ktx.MoxyKtxDelegate
import javax.inject.Inject
import javax.inject.Provider

class WelvaRixFragment : OnBoardingStepFragment(), PlanningPregnancyView {

    /**
     * Filled by Injector.inject in onAttach, and read only when the delegate first builds the
     * presenter.
     */
    @Inject
    lateinit var presenterProvider: Provider<WelvaRixPresenter>

    private lateinit var binding: FragmentWelvaRixBinding

    /**
     * The key identifies the stored presenter, so a recreated fragment asks the delegate for that
     * instance instead of calling the provider again.
     */
    override val presenter: WelvaRixPresenter by MoxyKtxDelegate(
        mvpDelegate,
        WelvaRixPresenter::class.java.name + ".presenter"
    ) {
        presenterProvider.get()
    }


    /**
     * While loading, the continue button is hidden, the spinner is shown and the checkbox is
     * locked, so acceptance cannot change during a request.
     */
    override fun setLoading(isLoading: Boolean) {
        binding.btnContinue.visibility = if (!isLoading) View.VISIBLE else View.GONE
        binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.cbRules.isEnabled = !isLoading
    }

    override fun setNextEnabled(enabled: Boolean) {
        binding.btnContinue.isEnabled = enabled
    }

    /**
     * This callback only shows a short error toast and does not leave the screen.
     */
    override fun finishFlow() {
        Toast.makeText(requireContext(), R.string.play_market_utils_error, Toast.LENGTH_SHORT).show()
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so that presenterProvider is set before anything
        // can read the presenter.
        Injector.inject(this)
        super.onAttach(context)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fr_onboarding_ad_freedom, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reading the property here makes the delegate create or restore the presenter before data
        // is passed to it.
        val presenter = presenter
        // From API 33 the typed getSerializable is used; older versions use the untyped call with
        // a cast. Missing arguments or a missing key throw, so the fragment must be built with
        // newInstance.
        val data = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(
                    PARAM_REGISTRATION_DATA, BriravikProfile::class.java
                )
            } else {
                it.getSerializable(PARAM_REGISTRATION_DATA) as BriravikProfile?
            }
        } ?: run {
            throw RuntimeException("Invalid params!")
        }

        val briravik = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(
                    PARAM_BRIRAVIK,
                    BriravikEntity::class.java
                )
            } else {
                it.getSerializable(PARAM_BRIRAVIK) as BriravikEntity?
            }
        } ?: run {
            throw RuntimeException("Invalid state")
        }

        // Runs on every view creation, including after recreation, so the presenter receives the
        // arguments again each time.
        presenter.setData(data, briravik)

        binding.btnContinue.setOnClickListener(this::onContinueClick)
        // The listener ignores the state int and sends the checkbox's current checked value to the
        // presenter.
        binding.cbRules.addOnCheckedStateChangedListener(this::onAgreeChanged)
        // 63: compact HTML mode flags
        binding.tvRules.text = HtmlCompat.fromHtml(
            getString(R.string.on_boarding_ad_freedom_rules),
            63
        )
    }

    /**
     * The root layout is the toolbar container; it is only valid after onCreateView has assigned
     * the binding.
     */
    override val toolbarContainer: ConstraintLayout
        get() = binding.rootLayout

    /**
     * The result is packed into a Bundle and posted under the shared step request key, where a
     * parent listening on that key receives it.
     */
    override fun showResult(result: ScopeResult) {
        parentFragmentManager.setFragmentResult(
            REQUEST_KEY_ON_BOARDING_STEP,
            StepResultBundles.toBundle(result)
        )
    }

    private fun onContinueClick(view: View) {
        // The presenter handles the submission; whether the button can be pressed is controlled
        // through setNextEnabled.
        presenter.submitRegistration()
    }

    private fun onAgreeChanged(checkbox: MaterialCheckBox, state: Int) {
        presenter.setAccepted(checkbox.isChecked)
    }

    companion object {
        private const val PARAM_REGISTRATION_DATA = "param_registration_data"
        private const val PARAM_BRIRAVIK = "param_briravik"

        /**
         * The base arguments from createArguments hold the toolbar config, and both serializable
         * extras are added to that same bundle.
         */
        fun newInstance(
            dataProfile: BriravikProfile,
            briravik: BriravikEntity,
            toolbarConfig: OnBoardingToolbarConfig?
        ): WelvaRixFragment {
            val fragment = WelvaRixFragment()
            fragment.arguments = OnBoardingStepFragment.createArguments(toolbarConfig).apply {
                putSerializable(PARAM_REGISTRATION_DATA, dataProfile)
                putSerializable(PARAM_BRIRAVIK, briravik)
            }
            return fragment
        }
    }
}

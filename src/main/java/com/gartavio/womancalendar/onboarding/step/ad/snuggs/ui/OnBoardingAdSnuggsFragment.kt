/*
 * Shows the Snuggs co-registration ad step and forwards its clicks to the presenter. It reads the
 * registration data from its arguments and hands it to the presenter. It then sets up the title,
 * the consent checkbox and a subtitle that depends on the country. The presenter drives the
 * loading, button and error states through the view methods. Step results go to the parent
 * fragment manager as a fragment result under a fixed request key. newInstance builds the
 * arguments that onViewCreated expects.
 */
package com.gartavio.womancalendar.onboarding.step.ad.snuggs.ui

import ak.OnBoardingAdSnuggsView
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import com.google.android.material.checkbox.MaterialCheckBox
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.step.ad.snuggs.mvp.OnBoardingAdSnuggsPresenter
import basestep.BaseStepFragment
import injection.FragmentInjector
import stepresult.StepResultBundles
import stepresult.StepResult
import flow.ToolbarConfig
import xb.FrOnboardingAdSnuggsBinding
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import java.util.Locale
import javax.inject.Inject

class OnBoardingAdSnuggsFragment : BaseStepFragment(), OnBoardingAdSnuggsView {

    /**
     * The injector fills this field in onAttach and providePresenter returns it, so Moxy uses this
     * injected instance instead of creating one itself.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: OnBoardingAdSnuggsPresenter

    private lateinit var binding: FrOnboardingAdSnuggsBinding

    @ProvidePresenter
    fun providePresenter(): OnBoardingAdSnuggsPresenter = presenter

    override fun createBackAction(): () -> Unit = { presenter.onBackClicked() }

    override fun createSkipAction(): () -> Unit = { presenter.onSkipClicked() }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the presenter is already set when later
        // lifecycle steps read it.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fr_onboarding_ad_snuggs,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val args = arguments
        // On API 33 and up the typed getSerializable overload is used. Older versions use the
        // untyped one with a cast.
        val parentData = if (args == null) {
            null
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getSerializable("param_registration_data", StepResult.RegistrationData::class.java)
        } else {
            args.getSerializable("param_registration_data") as StepResult.RegistrationData?
        }

        if (parentData != null) {
            presenter.setRegistrationData(parentData)
            binding.btnContinue.setOnClickListener { onContinueClick(it) }
            binding.tvTitle.text =
                HtmlCompat.fromHtml(
                    getString(R.string.on_boarding_ad_snuggs_title),
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
            binding.cbConsent.addOnCheckedStateChangedListener { checkBox, _ -> onConsentClick(checkBox) }
            // A device locale country of DE or AT, compared in upper case, selects the German
            // subtitle. Any other country, for example FR, gets the general one.
            val countriesWithAgreements = listOf("DE", "AT")
            val currentCountry = Locale.getDefault().country.uppercase()
            val resId =
                if (countriesWithAgreements.contains(currentCountry)) R.string.on_boarding_ad_snuggs_subtitle_de
                else R.string.on_boarding_ad_snuggs_subtitle_any
            binding.tvSubtitle.text = HtmlCompat.fromHtml(
                getString(resId),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
        } else {
            // Without registration data the presenter's lateinit field would stay unset. The
            // fragment therefore throws here rather than at the first Continue click.
            throw RuntimeException("Invalid params!")
        }
    }

    private fun onContinueClick(view: View) {
        presenter.onContinueClicked()
    }

    override fun onStepResult(result: StepResult) {
        // A listener registered on the parent fragment manager for this key gets the result as a
        // Bundle built by StepResultBundles.
        getParentFragmentManager().setFragmentResult(
            "on_boarding_step_request",
            StepResultBundles.toBundle(result)
        )
    }

    /**
     * While loading, the progress bar replaces the Continue button and the consent box is
     * disabled, so consent cannot change during the request.
     */
    override fun setLoading(loading: Boolean) {
        binding.btnContinue.visibility = if (loading) View.GONE else View.VISIBLE
        binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
        binding.cbConsent.isEnabled = !loading
    }

    override fun getRootLayout(): CoordinatorLayout = binding.clRoot

    private fun onConsentClick(view: MaterialCheckBox) {
        presenter.onConsentChanged(view.isChecked)
    }

    override fun setContinueEnabled(enabled: Boolean) {
        binding.btnContinue.isEnabled = enabled
    }

    override fun showError() {
        Toast.makeText(requireContext(), R.string.play_market_utils_error, Toast.LENGTH_SHORT)
            .show()
    }

    companion object Factory {

        fun newInstance(parentData: StepResult.RegistrationData): OnBoardingAdSnuggsFragment {
            return OnBoardingAdSnuggsFragment().apply {
                arguments = Bundle().apply {
                    // Stored under the same key that onViewCreated reads back. RegistrationData
                    // must be Serializable to go into the Bundle this way.
                    putSerializable("param_registration_data", parentData)
                    putSerializable(
                        "param_toolbar_config",
                        ToolbarConfig(buttonAction = ToolbarConfig.ButtonAction.SkipButtonAction(R.string.on_boarding_ad_skip))
                    )
                }
            }
        }

    }

}

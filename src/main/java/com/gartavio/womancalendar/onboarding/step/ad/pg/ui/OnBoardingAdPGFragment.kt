/*
 * A step of the onboarding flow that shows an HTML-formatted title and rules, a consent checkbox
 * and a continue button, and passes checkbox, continue, back and skip events to
 * OnBoardingAdPGPresenter. The fragment must be created through Factory.newInstance, because
 * onViewCreated requires the registration data stored in its arguments. The presenter drives the
 * view back through setContinueEnabled, setLoading, showError and deliverResult. deliverResult
 * posts the step result to the parent fragment manager.
 */
package com.gartavio.womancalendar.onboarding.step.ad.pg.ui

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
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.step.ad.pg.mvp.OnBoardingAdPGPresenter
import stepresult.StepResult as OnBoardingStepResult
import stepresult.StepResultBundles
import javax.inject.Inject
import je.OnBoardingAdPGBinding
import flow.ToolbarConfig
import pg.OnBoardingAdPGView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import basestep.BaseStepFragment
import injection.FragmentInjector

class OnBoardingAdPGFragment : BaseStepFragment(), OnBoardingAdPGView {

    @Inject
    @InjectPresenter
    lateinit var presenter: OnBoardingAdPGPresenter

    private lateinit var binding: OnBoardingAdPGBinding

    override fun getRootLayout(): CoordinatorLayout = binding.clRoot

    override fun createBackAction(): () -> Unit = { presenter.onBack() }

    override fun createSkipAction(): () -> Unit = { presenter.onSkipClicked() }

    @ProvidePresenter
    fun providePresenter(): OnBoardingAdPGPresenter {
        return presenter
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the presenter field is already set before
        // anything can call providePresenter, which returns that field as it is.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_onboarding_ad_pg, container, false)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val args = arguments
        val registrationData = if (args != null) {
            // From API 33 the typed getSerializable overload is used; older versions fall back to
            // the untyped call plus a cast, which gives null when the key is absent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getSerializable(
                    "param_registration_data",
                    OnBoardingStepResult.RegistrationData::class.java
                )
            } else {
                args.getSerializable("param_registration_data") as OnBoardingStepResult.RegistrationData?
            }
        } else null
        // The screen cannot work without registration data, so a missing arguments bundle or a
        // missing key ends in a RuntimeException rather than an empty screen.
        if (registrationData != null) {
            presenter.setRegistrationData(registrationData)
            binding.btnContinue.setOnClickListener({ presenter.onContinueClicked() })
            binding.title.text = HtmlCompat.fromHtml(
                getString(R.string.on_boarding_ad_pg_title),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )

            // Each checked-state change is passed to the presenter, which decides whether continue
            // may be enabled.
            binding.checkbox.addOnCheckedStateChangedListener { checkbox, _ ->
                presenter.setChecked(
                    checkbox.isChecked
                )
            }
            binding.rules.text = HtmlCompat.fromHtml(
                getString(R.string.on_boarding_ad_pg_rules),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
        } else {
            throw RuntimeException("Invalid params!")
        }
    }

    override fun setContinueEnabled(enabled: Boolean) {
        binding.btnContinue.isEnabled = enabled
    }

    /**
     * While loading, the progress bar replaces the button and the checkbox is disabled, so the
     * consent cannot change until loading ends.
     */
    override fun setLoading(isLoading: Boolean) {
        binding.btnContinue.visibility = if (isLoading) View.GONE else View.VISIBLE
        binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.checkbox.isEnabled = !isLoading
    }

    override fun deliverResult(result: OnBoardingStepResult) {
        // The result goes to the parent fragment manager under "on_boarding_step_request", after
        // StepResultBundles converts it to a Bundle, for whatever listener the parent registered
        // for that key.
        parentFragmentManager.setFragmentResult(
            "on_boarding_step_request",
            StepResultBundles.toBundle(result)
        )
    }

    override fun showError() {
        Toast.makeText(requireContext(), R.string.play_market_utils_error, Toast.LENGTH_SHORT)
            .show()
    }

    companion object Factory {
        fun newInstance(parentData: OnBoardingStepResult.RegistrationData): OnBoardingAdPGFragment {
            val fragment = OnBoardingAdPGFragment()
            val args = Bundle()
            args.putSerializable("param_registration_data", parentData)
            // The toolbar config asks for a skip button labelled on_boarding_ad_skip and is stored
            // under its own argument key, next to the registration data.
            args.putSerializable(
                "param_toolbar_config",
                ToolbarConfig(
                    buttonAction = ToolbarConfig.ButtonAction.SkipButtonAction(R.string.on_boarding_ad_skip)
                )
            )
            fragment.arguments = args
            return fragment
        }
    }
}

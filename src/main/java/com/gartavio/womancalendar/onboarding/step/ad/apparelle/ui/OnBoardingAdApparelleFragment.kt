/*
 * Displays an onboarding ad step whose view is driven by a Moxy presenter. newInstance packs the
 * registration data into the arguments, onAttach injects the presenter, and onViewCreated passes
 * the data to it before wiring the continue button and checkbox. Back, skip and continue clicks
 * are forwarded to the presenter, which answers through the view methods and ends with a result
 * bundle sent to the parent fragment manager.
 */
package com.gartavio.womancalendar.onboarding.step.ad.apparelle.ui

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import adapparelle.OnBoardingAdApparelleView
import basestep.BaseStepFragment
import bindings.FragmentOnBoardingAdApparelleBinding
import injection.FragmentInjector
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.step.ad.apparelle.mvp.OnBoardingAdApparellePresenter
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import stepresult.StepResultBundles
import stepresult.StepResult as OnBoardingStepResult
import stepresult.StepResult.RegistrationData
import app.onboarding.toolbar.OnBoardingToolbarConfig as ToolbarConfig
import javax.inject.Inject

class OnBoardingAdApparelleFragment : BaseStepFragment(), OnBoardingAdApparelleView {

    /**
     * Set by injection in onAttach; createPresenter returns this same instance to Moxy, so if Moxy
     * asks for a presenter before injection, reading the lateinit field throws.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: OnBoardingAdApparellePresenter

    private lateinit var binding: FragmentOnBoardingAdApparelleBinding

    @ProvidePresenter
    fun createPresenter(): OnBoardingAdApparellePresenter {
        return presenter
    }

    override fun setLoading(isLoading: Boolean) {
        // While loading, the progress bar replaces the continue button and the checkbox is locked,
        // so the checked state cannot change mid-request.
        binding.btnContinue.visibility = if (isLoading) View.GONE else View.VISIBLE
        binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.checkbox.isEnabled = !isLoading
    }

    override fun showError() {
        Toast.makeText(requireContext(), R.string.play_market_utils_error, Toast.LENGTH_SHORT).show()
    }

    override fun setNextEnabled(enabled: Boolean) {
        binding.btnContinue.isEnabled = enabled
    }

    override fun onResult(result: OnBoardingStepResult) {
        // The parent listens under this request key; a listener registered with any other key will
        // not receive the result.
        parentFragmentManager.setFragmentResult("on_boarding_step_request", StepResultBundles.toBundle(result))
    }

    override fun getRootLayout(): CoordinatorLayout {
        return binding.clRoot
    }

    override fun onAttach(context: Context) {
        // Injection runs first so the presenter field is already set when the base class's attach
        // handling runs.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun createBackAction(): () -> Unit {
        return {presenter.onBackClicked()}
    }

    override fun createSkipAction(): () -> Unit {
        return {presenter.onSkipClicked()}
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_onboarding_ad_apparelle, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Android 13 (TIRAMISU) and later use the typed getSerializable overload, and older
        // versions use the untyped call with a cast; missing arguments or a missing key both give
        // null, which is rejected below.
        val parentData: RegistrationData? = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(PARAM_REGISTRATION_DATA, RegistrationData::class.java)
            } else {
                it.getSerializable(PARAM_REGISTRATION_DATA) as RegistrationData?
            }
        }
        if(parentData==null){
            throw RuntimeException("Invalid params!")
        }

        presenter.setBriraVikData(parentData)

        binding.btnContinue.setOnClickListener { presenter.onContinueClicked() }

        binding.checkbox.addOnCheckedStateChangedListener { checkbox, _ -> presenter.setNextEnabled(checkbox.isChecked)}
    }

    companion object{
        private const val PARAM_REGISTRATION_DATA = "param_registration_data"
        fun newInstance(parentData: RegistrationData): OnBoardingAdApparelleFragment{
            val bundle = Bundle()
            bundle.putSerializable(PARAM_REGISTRATION_DATA, parentData)
            // Toolbar configuration with a skip action labelled by the ad-skip string, stored
            // under a key that this class itself never reads.
            bundle.putSerializable("param_toolbar_config", ToolbarConfig(skipParam = ToolbarConfig.SkipParam.Skip(R.string.on_boarding_ad_skip)))
            val fragment = OnBoardingAdApparelleFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}

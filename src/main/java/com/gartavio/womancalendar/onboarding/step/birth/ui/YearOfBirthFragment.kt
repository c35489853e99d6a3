/*
 * Hosts the year-of-birth onboarding step as a fragment that renders what YearOfBirthPresenter
 * decides. Picker changes, the Next button and back presses go to the presenter, which calls back
 * setYearRange, setYear, showInfo or hideInfo and finally sendResult. Results leave as a bundle
 * through the parent fragment manager under the step request key. Dagger injects the presenter in
 * onAttach, and Moxy picks up that same instance through providePresenter.
 */
package com.gartavio.womancalendar.onboarding.step.birth.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import basestep.BaseStepFragment
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.step.birth.mvp.YearOfBirthPresenter
import app.binding.NumberPickerBinding as FrOnboardingStepYearOfBirthBinding
import eu.rekisoft.android.numberpicker.NumberPicker
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import scope.ScopeResult
import stepresult.StepResultBundles
import stepresult.StepResult as OnBoardingStepResult
import app.onboarding.toolbar.OnBoardingToolbarConfig as ToolbarConfig
import app.ui.helpers.fadeIn
import app.ui.helpers.fadeOut
import yearofbirth.YearOfBirthView
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class YearOfBirthFragment : BaseStepFragment(), YearOfBirthView {

    @Inject
    @InjectPresenter
    lateinit var presenter: YearOfBirthPresenter

    private lateinit var binding: FrOnboardingStepYearOfBirthBinding

    @ProvidePresenter
    fun providePresenter(): YearOfBirthPresenter = presenter

    companion object {
        fun create(): YearOfBirthFragment {
            val fragment = YearOfBirthFragment()
            val bundle = Bundle()
            val toolbarConfig = ToolbarConfig()
            // The arguments hold a default toolbar config under this key.
            bundle.putSerializable("param_toolbar_config", toolbarConfig)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun onYearValueChanged(picker: NumberPicker, oldVal: Int, newVal: Int) {
        presenter.onYearChanged(newVal)
    }

    private fun onNextClick(view: View) {
        presenter.onNextClicked()
    }

    override fun hideInfo() {
        binding.tvInfo.fadeOut()
    }

    override fun setYear(year: Int) {
        binding.yearPicker.setValue(year)
    }

    /**
     * Makes the same presenter call as the dispatcher callback in onViewCreated, so both back
     * routes end in BackResult.
     */
    override fun createBackAction(): () -> Unit = {
        presenter.onBackPressed()
    }

    override fun showInfo() {
        binding.tvInfo.fadeIn()
    }

    override fun selectYear(year: Int) = setYear(year)

    override fun enableNextButton() {
        binding.primaryButton.isEnabled = true
    }

    override fun disableNextButton() {
        binding.primaryButton.isEnabled = false
    }

    override fun finish(result: ScopeResult) {
        // Uses the same request key as sendResult, so a parent listener registered for that key
        // receives either one.
        parentFragmentManager.setFragmentResult("on_boarding_step_request", StepResultBundles.toBundle(result))
    }

    override fun setYearRange(minYear: Int, maxYear: Int) {
        binding.yearPicker.setMinValue(minYear)
        binding.yearPicker.setMaxValue(maxYear)
        // Turning off wrapping stops scrolling from jumping from the top year to the bottom one.
        binding.yearPicker.setWrapSelectorWheel(false)
    }

    //* FragmentLifecycle
    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the presenter field is already set when the
        // base classes run their attach-time setup.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false here; the fragment manager adds the returned root to the
        // container.
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_onboarding_step_year_of_birth, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.yearPicker.setOnValueChangedListener { picker, oldVal, newVal ->
            onYearValueChanged(picker, oldVal, newVal)
        }
        binding.primaryButton.setOnClickListener { onNextClick(it) }
        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // and is not stacked again when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    presenter.onBackPressed()
                }
            })
    }

    override fun getRootLayout(): ConstraintLayout {
        return binding.container
    }

    override fun sendResult(result: OnBoardingStepResult) {
        val bundle = StepResultBundles.toBundle(result)
        parentFragmentManager.setFragmentResult("on_boarding_step_request", bundle)
    }

}

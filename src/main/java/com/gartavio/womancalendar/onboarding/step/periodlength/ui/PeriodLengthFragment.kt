/*
 * Android view for the period-length step. It inflates a number-picker layout and forwards picker
 * changes, Skip, Set and system back presses to PeriodLengthPresenter. It also applies the range
 * and value the presenter pushes back. Step results leave as a fragment result on the parent
 * fragment manager, packed by StepResultBundles. providePresenter hands Moxy the presenter that
 * was injected in onAttach.
 */
package com.gartavio.womancalendar.onboarding.step.periodlength.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.step.periodlength.mvp.PeriodLengthPresenter
import stepresult.StepResult as OnBoardingStepResult
import stepresult.StepResultBundles
import app.binding.AbstractNumberPickerBinding
import app.onboarding.toolbar.OnBoardingToolbarConfig as ToolbarConfig
import periodlengthview.PeriodLengthView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import basestep.BaseStepFragment
import injection.FragmentInjector
import javax.inject.Inject

class PeriodLengthFragment : BaseStepFragment(), PeriodLengthView {

    @Inject
    @InjectPresenter
    lateinit var presenter: PeriodLengthPresenter

    private lateinit var binding: AbstractNumberPickerBinding

    override fun onAttach(context: Context) {
        // Injects before calling super so the lateinit presenter is filled early; reading it
        // before injection would throw UninitializedPropertyAccessException.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_onboarding_step_period_length, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only newVal is used; the presenter stores it and echoes it back through setPeriodLength.
        binding.numberPicker.setOnValueChangedListener { picker, oldVal, newVal ->
            presenter.onPeriodLengthChanged(newVal)
        }

        // The cancel button maps to Skip, which still saves a fixed length of 5 days rather than
        // leaving the profile unchanged.
        binding.cancelButton.setOnClickListener { presenter.onSkipClicked() }
        binding.confirmButton.setOnClickListener { presenter.onSetClicked() }

        // The callback is tied to the view lifecycle, so it is removed with the view; it is
        // enabled from the start, so it takes every back press while shown.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                presenter.onBackClicked()
            }
        })
    }

    override fun setPeriodLengthRange(min: Int, max: Int) {
        binding.numberPicker.minValue = min
        binding.numberPicker.maxValue = max
    }

    override fun setPeriodLength(value: Int) {
        binding.numberPicker.value = value
    }

    /**
     * Gives the base class the same back handling as the system back press.
     */
    override fun createBackAction(): () -> Unit = { presenter.onBackClicked() }

    override fun getRootLayout(): ConstraintLayout {
        return binding.pickerLayout
    }

    /**
     * Sent under a fixed request key; a listener on the parent fragment manager must use the same
     * key to receive it.
     */
    override fun sendResult(result: OnBoardingStepResult) {
        parentFragmentManager.setFragmentResult("on_boarding_step_request", StepResultBundles.toBundle(result))
    }

    /**
     * Moxy calls this through the presenters binder instead of building its own instance, so the
     * injected presenter is the one in use.
     */
    @ProvidePresenter
    fun providePresenter(): PeriodLengthPresenter {
        return presenter
    }

    companion object {
        fun newInstance(): PeriodLengthFragment {
            return PeriodLengthFragment().apply {
                arguments = Bundle().apply {
                    // A default toolbar config goes under "param_toolbar_config"; putSerializable
                    // needs ToolbarConfig to be Serializable.
                    putSerializable("param_toolbar_config", ToolbarConfig())
                }
            }
        }
    }
}

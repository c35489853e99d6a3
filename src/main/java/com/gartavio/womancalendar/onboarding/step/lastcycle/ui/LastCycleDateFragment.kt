/*
 * Renders the last-cycle onboarding step: it shows the date the presenter sends, opens a date
 * picker capped at today when the field is tapped, and passes the picked date back to the
 * presenter. Next clicks, the toolbar back action and the system back button each go to the
 * presenter. The fragment posts the presenter's results to the parent fragment manager under a
 * fixed request key. Dagger fills the presenter field, and Moxy takes that same instance through
 * providePresenter.
 */
package com.gartavio.womancalendar.onboarding.step.lastcycle.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import basestep.BaseStepFragment
import app.ui.helpers.ThemeAttributes
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.step.lastcycle.mvp.LastCycleDatePresenter
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import databinding.FrOnboardingStepLastCycleDateBinding
import app.date.DateFormatter
import dagger.android.support.AndroidSupportInjection
import lastcycle.LastCycleDateView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import stepresult.StepResultBundles
import stepresult.StepResult as OnBoardingStepResult
import org.threeten.bp.LocalDate
import app.onboarding.toolbar.OnBoardingToolbarConfig as ToolbarConfig
import java.util.Calendar
import javax.inject.Inject

class LastCycleDateFragment : BaseStepFragment(), LastCycleDateView {

    companion object {
        /**
         * Puts a default toolbar config into the arguments under "param_toolbar_config"; the bare
         * constructor leaves the arguments without this entry.
         */
        fun newInstance(): LastCycleDateFragment {
            val fragment = LastCycleDateFragment()
            val bundle = Bundle()
            bundle.putSerializable("param_toolbar_config", ToolbarConfig())
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Both annotations apply to this field. Dagger injects the instance, and Moxy's binder then
     * assigns it whatever providePresenter returns, which is this injected object.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: LastCycleDatePresenter

    /**
     * Set in onCreateView; reading it earlier, for example through getRootLayout, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FrOnboardingStepLastCycleDateBinding

    override fun getRootLayout(): ConstraintLayout = binding.clRoot

    override fun createBackAction(): () -> Unit {
        return { presenter.onBack() }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the presenter field is set before any later
        // lifecycle step reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_onboarding_step_last_cycle_date, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnNext.setOnClickListener { handleNextClick() }

        // Clears any click handler on the text layout's end icon.
        binding.tilLastCycleDate.setEndIconOnClickListener(null)

        // Tied to viewLifecycleOwner, so the callback is removed with the view and is not stacked
        // again when the view is re-created.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                presenter.onBack()
            }
        })
    }

    private fun handleNextClick() {
        presenter.onNext()
    }

    override fun showLastCycleDate(lastCycleDate: LocalDate) {
        binding.etLastCycleDate.setText(
            DateFormatter.formatDateMaybeYear(requireContext(), lastCycleDate, false)
        )
        // The listener captures the date shown now. Each call replaces it, so the picker always
        // opens on the latest date.
        binding.etLastCycleDate.setOnClickListener { handleDateFieldClick(lastCycleDate) }
    }

    private fun handleDateFieldClick(date: LocalDate) {
        showDatePicker(date)
    }

    private fun showDatePicker(date: LocalDate) {
        // Does nothing when the fragment has no context. The cast below requires the host to be an
        // AppCompatActivity.
        context?.let {
            // The picker counts months from 0, LocalDate from 1
            val datePickerDialog = DatePickerDialog.newInstance(
                    { _, year, month, day -> onDatePicked(year, month + 1, day) },
                    date.year,
                    date.monthValue - 1,
                    date.dayOfMonth
            )
            // Caps selection at the current day, so future dates cannot be picked.
            datePickerDialog.maxDate = Calendar.getInstance()
            datePickerDialog.setAccentColor(ThemeAttributes.getColorAttr(it, R.attr.colorAccent))
            val fragmentManager = (it as AppCompatActivity).supportFragmentManager
            datePickerDialog.show(fragmentManager, "")
        }
    }

    private fun onDatePicked(year: Int, month: Int, day: Int) {
        // Month is already 1-based here; for example, January arrives from the picker as 0 and
        // reaches this method as 1.
        val date = LocalDate.of(year, month, day)
        presenter.setLastCycleDate(date)
    }

    override fun showResult(result: OnBoardingStepResult) {
        // Any listener in the parent must register the same "on_boarding_step_request" key to
        // receive the bundled result.
        parentFragmentManager.setFragmentResult("on_boarding_step_request", StepResultBundles.toBundle(result))
    }

    @ProvidePresenter
    fun providePresenter(): LastCycleDatePresenter {
        return presenter
    }
}

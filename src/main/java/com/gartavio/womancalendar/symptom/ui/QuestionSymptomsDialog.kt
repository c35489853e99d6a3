/*
 * Shows the symptom question as a dialog that cannot be cancelled, with its symptom grid, buttons
 * and save-button state driven by QuestionSymptomsPresenter through the QuestionSymptomsView
 * callbacks. onAttach runs Injector.inject, which fills the theme and the presenter. The theme is
 * then read in onCreate to pick a style, and the presenter is what providePresenterInstance hands
 * to Moxy. When the presenter reports that selection is done, the dialog posts a fragment result
 * to the parent fragment manager and dismisses itself.
 */
package com.gartavio.womancalendar.symptom.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import onboarding7.AppTheme
import onboarding7.ThemeType
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.symptom.mvp.QuestionSymptom
import com.gartavio.womancalendar.symptom.mvp.QuestionSymptomsPresenter
import base.BaseDialogFragment
import app.ui.SpacingItemDecoration
import hu.QuestionSymptomsView
import iu.SymptomsAdapter
import iu.SymptomsResult
import javax.inject.Inject
import injection.Injector
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import utils.DimensionUtils as DimenUtils
import wb.DialogQuestionSymptomsBinding

class QuestionSymptomsDialog : BaseDialogFragment(), QuestionSymptomsView {
    @Inject
    lateinit var theme: AppTheme

    @Inject
    @InjectPresenter
    lateinit var presenter: QuestionSymptomsPresenter

    /**
     * The lambda reads presenter only when a symptom is clicked, so the adapter can be built
     * before onAttach injects the field.
     */
    private val adapter = SymptomsAdapter { presenter.onSymptomClick(it) }

    /**
     * Set in onCreateView. onViewCreated and updateSaveButton read it, so reaching them before the
     * view exists throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogQuestionSymptomsBinding

    companion object Factory {
        fun create(): QuestionSymptomsDialog {
            return QuestionSymptomsDialog()
        }
    }

    /**
     * Hands Moxy the Dagger-injected presenter instead of a new one, so the presenter field must
     * be filled before Moxy calls this.
     */
    @ProvidePresenter
    fun providePresenterInstance(): QuestionSymptomsPresenter = presenter

    override fun onAttach(context: Context) {
        // Injects before super.onAttach and before the presenter is used below; reading theme or
        // presenter before this throws UninitializedPropertyAccessException.
        Injector.inject(this)
        super.onAttach(context)

        presenter.setActivityMode(false)
    }

    override fun onSymptomsSelectionDone(selected: Boolean) {
        // true maps to SYMPTOMS_SELECTED, and false maps to CANCEL.
        val result = if (selected) SymptomsResult.SYMPTOMS_SELECTED else SymptomsResult.CANCEL
        finishWithResult(result)
    }

    private fun finishWithResult(result: SymptomsResult) {
        val resultBundle = Bundle()
        resultBundle.putSerializable("question_symptoms_dialog_result_key", result)
        // The parent's listener must be registered under this request key and read the
        // SymptomsResult under the result key above.
        parentFragmentManager.setFragmentResult("question_symptoms_dialog_request_key", resultBundle)

        // Dismisses even if the host has already saved its state, where a plain dismiss would
        // throw IllegalStateException.
        dismissAllowingStateLoss()
    }

    override fun updateSaveButton(enabled: Boolean) {
        // Skipped while detached, because the color lookup needs a context. Enabled gives
        // both_white_100 text, and disabled gives both_white_50.
        context?.let {
            binding.btnSave.isEnabled = enabled
            binding.btnSave.setTextColor(
                ContextCompat.getColor(
                    it,
                    if (enabled) R.color.both_white_100 else R.color.both_white_50
                )
            )
        }
    }

    override fun showSymptoms(
        symptoms: List<QuestionSymptom>,
        selected: List<QuestionSymptom>
    ) {
        // The adapter receives the full list together with the subset to mark as chosen.
        adapter.setItems(symptoms, selected)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val themeType = theme.themeType
        // The style must be set before the dialog window is built, which happens after onCreate.
        // The theme field was already injected in onAttach.
        setStyle(STYLE_NORMAL, resolveThemeStyle(themeType))
        // Back presses and outside touches do not close the dialog; it closes through
        // finishWithResult.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<DialogQuestionSymptomsBinding>(
            inflater,
            R.layout.view_question_symptoms_dialog,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The close button calls the presenter's onNextClick, and the save button calls its
        // onApplyRequested.
        binding.btnClose.setOnClickListener(this::onDoneClick)
        binding.btnSave.setOnClickListener(this::onClearClick)

        val smallSpacing = DimenUtils.dpToPx(2)
        val largeSpacing = DimenUtils.dpToPx(12)
        // Four values alternating 2 dp and 12 dp, spread into SpacingItemDecoration's varargs.
        val spacing = intArrayOf(smallSpacing, largeSpacing, smallSpacing, largeSpacing)
        val spacingItemDecoration = SpacingItemDecoration(*spacing)

        // Lays the symptoms out in three columns.
        binding.rvSymptoms.layoutManager = GridLayoutManager(context, 3)
        binding.rvSymptoms.adapter = adapter
        binding.rvSymptoms.addItemDecoration(spacingItemDecoration)
    }

    /**
     * Starts from the light dialog style and replaces it for each listed ThemeType. Any type the
     * else branch catches keeps the light style. For example, PASTEL_BLUE yields
     * WomanCalendar_Theme_SyteRenPastelBlueDialog.
     */
    private fun resolveThemeStyle(themeType: ThemeType): Int {
        var theme = R.style.WomanCalendar_Theme_SyteRenLightDialog
        when (themeType) {
            ThemeType.DARK -> theme = R.style.WomanCalendar_Theme_SyteRenDarkDialog
            ThemeType.PARIS_LIGHT -> theme =
                R.style.WomanCalendar_Theme_SyteRenParisLightDialog
            ThemeType.PARIS_DARK -> theme =
                R.style.WomanCalendar_Theme_SyteRenParisDarkDialog
            ThemeType.PASTEL_PINK -> theme =
                R.style.WomanCalendar_Theme_SyteRenPastelPinkDialog
            ThemeType.PASTEL_BLUE -> theme =
                R.style.WomanCalendar_Theme_SyteRenPastelBlueDialog
            ThemeType.BERRY_DARK -> theme =
                R.style.WomanCalendar_Theme_SyteRenBerryDarkDialog
            ThemeType.BERRY_LIGHT -> theme =
                R.style.WomanCalendar_Theme_SyteRenBerryLightDialog
            ThemeType.TROPICS_DARK -> theme =
                R.style.WomanCalendar_Theme_SyteRenTropicsDarkDialog
            ThemeType.TROPICS_LIGHT -> theme =
                R.style.WomanCalendar_Theme_SyteRenTropicsLightDialog
            ThemeType.HALLOWEEN_LIGHT -> theme =
                R.style.WomanCalendar_Theme_SyteRenHalloweenLightDialog
            ThemeType.HALLOWEEN_DARK -> theme =
                R.style.WomanCalendar_Theme_SyteRenHalloweenDarkDialog
            ThemeType.CHRISTMAS_LIGHT -> theme =
                R.style.WomanCalendar_Theme_SyteRenChristmasLightDialog
            ThemeType.CHRISTMAS_DARK -> theme =
                R.style.WomanCalendar_Theme_SyteRenChristmasDarkDialog
            ThemeType.GO_GIRL_LIGHT -> theme =
                R.style.WomanCalendar_Theme_SyteRenGoGirlLightDialog
            ThemeType.GO_GIRL_DARK -> theme =
                R.style.WomanCalendar_Theme_SyteRenGoGirlDarkDialog
            else -> {}
        }
        return theme
    }

    private fun onDoneClick(view: View) {
        presenter.onNextClick()
    }

    private fun onClearClick(view: View) {
        presenter.onApplyRequested()
    }
}

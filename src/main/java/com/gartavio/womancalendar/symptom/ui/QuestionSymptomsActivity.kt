/*
 * Shows the symptom question as a three-column grid and finishes with a SymptomsResult in its
 * result intent. After injection the theme is picked from AppTheme, the layout is bound and the
 * presenter is put in activity mode. Taps go to presenter.onSymptomClick. The presenter fills the
 * grid through showSymptoms and the save button through updateSaveButton, and
 * onSymptomsSelectionDone ends the activity.
 */
package com.gartavio.womancalendar.symptom.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import onboarding7.AppTheme
import onboarding7.ThemeType
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.symptom.mvp.QuestionSymptom
import com.gartavio.womancalendar.symptom.mvp.QuestionSymptomsPresenter
import app.ui.SpacingItemDecoration
import hu.QuestionSymptomsView
import iu.SymptomsAdapter
import iu.SymptomsResult
import javax.inject.Inject
import injection.ActivityInjector
import moxy.MvpAppCompatActivity
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import qu.ColorUtils
import utils.DimensionUtils as DimenUtils
import wb.ActivitySyteRenBinding

class QuestionSymptomsActivity : MvpAppCompatActivity(), QuestionSymptomsView {
    @Inject
    lateinit var theme: AppTheme

    @Inject
    @InjectPresenter
    lateinit var presenter: QuestionSymptomsPresenter

    /**
     * The lambda reads presenter only on a tap, after onCreate has injected it.
     */
    private val adapter = SymptomsAdapter { presenter.onSymptomClick(it) }

    private lateinit var binding: ActivitySyteRenBinding

    @ProvidePresenter
    fun providePresenterInstance(): QuestionSymptomsPresenter = presenter

    override fun showSymptoms(
        symptoms: List<QuestionSymptom>,
        selected: List<QuestionSymptom>
    ) {
        adapter.setItems(symptoms, selected)
    }

    override fun onSymptomsSelectionDone(selected: Boolean) {
        // There is no "none selected" result here: true maps to SYMPTOMS_SELECTED and false to
        // CANCEL.
        val result = if (selected) SymptomsResult.SYMPTOMS_SELECTED else SymptomsResult.CANCEL
        finishWithResult(result)
    }

    private fun finishWithResult(result: SymptomsResult) {
        val data = Intent()
        // This key string equals QUESTION_SYMPTOMS_DIALOG_RESULT_KEY in the
        // QuestionSymptomsActivity of symptom.question.ui, so callers read either screen's extra
        // under one key; only CANCEL sets RESULT_CANCELED.
        data.putExtra("question_symptoms_dialog_result_key", result)
        setResult(if (result == SymptomsResult.CANCEL) RESULT_CANCELED else RESULT_OK, data)
        finish()
    }

    override fun updateSaveButton(enabled: Boolean) {
        // Enabled gives full opacity and the theme's colorAccent; disabled gives 50% alpha and the
        // both_black_50 color.
        binding.btnSave.isEnabled = enabled
        binding.btnSave.alpha = if (enabled) 1f else 0.5f
        binding.btnSave.setTextColor(
            if (enabled) ColorUtils.getColorFromAttr(this, R.attr.colorAccent)
            else ContextCompat.getColor(this, R.color.both_black_50)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first because resolveThemeStyle reads theme, and setTheme must run
        // before super.onCreate so the style applies to the inflated layout.
        ActivityInjector.inject(this)
        setTheme(resolveThemeStyle(theme.themeType))
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ActivitySyteRenBinding>(
            this,
            R.layout.ac_question_symptoms
        )

        presenter.setActivityMode(true)

        // Close calls presenter.onNextClick and Save calls presenter.onApplyRequested, through
        // onDoneClick and onClearClick.
        binding.btnClose.setOnClickListener(this::onDoneClick)
        binding.btnSave.setOnClickListener(this::onClearClick)

        val smallSpacing = DimenUtils.dpToPx(2)
        val largeSpacing = DimenUtils.dpToPx(12)
        // Spacing alternates 2 dp and 12 dp as in the symptom.question.ui activity, but here the
        // grid gets no centering margins.
        val spacing = intArrayOf(smallSpacing, largeSpacing, smallSpacing, largeSpacing)
        val spacingItemDecoration = SpacingItemDecoration(*spacing)

        binding.rvSymptoms.layoutManager = GridLayoutManager(this, 3)
        binding.rvSymptoms.adapter = adapter
        binding.rvSymptoms.addItemDecoration(spacingItemDecoration)
    }

    private fun resolveThemeStyle(themeType: ThemeType): Int {
        // Starts at SyteRenLight, so any type the when does not list keeps that style.
        var theme = R.style.WomanCalendar_Theme_SyteRenLight
        when (themeType) {
            ThemeType.DARK -> theme = R.style.WomanCalendar_Theme_SyteRenDark
            ThemeType.PARIS_LIGHT -> theme = R.style.WomanCalendar_Theme_SyteRenParisLight
            ThemeType.PARIS_DARK -> theme = R.style.WomanCalendar_Theme_SyteRenParisDark
            ThemeType.PASTEL_PINK -> theme = R.style.WomanCalendar_Theme_SyteRenPastelPink
            ThemeType.PASTEL_BLUE -> theme = R.style.WomanCalendar_Theme_SyteRenPastelBlue
            ThemeType.BERRY_DARK -> theme = R.style.WomanCalendar_Theme_SyteRenBerryDark
            ThemeType.BERRY_LIGHT -> theme = R.style.WomanCalendar_Theme_SyteRenBerryLight
            ThemeType.TROPICS_DARK -> theme = R.style.WomanCalendar_Theme_SyteRenTropicsDark
            ThemeType.TROPICS_LIGHT -> theme =
                R.style.WomanCalendar_Theme_SyteRenTropicsLight
            ThemeType.HALLOWEEN_LIGHT -> theme =
                R.style.WomanCalendar_Theme_SyteRenHalloweenLight
            ThemeType.HALLOWEEN_DARK -> theme =
                R.style.WomanCalendar_Theme_SyteRenHalloweenDark
            ThemeType.CHRISTMAS_LIGHT -> theme =
                R.style.WomanCalendar_Theme_SyteRenChristmasLight
            ThemeType.CHRISTMAS_DARK -> theme =
                R.style.WomanCalendar_Theme_SyteRenChristmasDark
            ThemeType.GO_GIRL_LIGHT -> theme =
                R.style.WomanCalendar_Theme_SyteRenGoGirlLight
            ThemeType.GO_GIRL_DARK -> theme = R.style.WomanCalendar_Theme_SyteRenGoGirlDark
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

/*
 * Shows a three-column grid of symptoms for the daily question and returns the answer to the
 * caller as an activity result. The theme is chosen from the injected AppTheme before
 * super.onCreate, the presenter loads the symptoms, and taps in the adapter go back to it. The
 * presenter drives the view through showSymptoms, setButtonEnabled and showResult. showResult
 * finishes the activity with a QuestionResult under QUESTION_SYMPTOMS_DIALOG_RESULT_KEY.
 */
package com.gartavio.womancalendar.symptom.question.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.symptom.question.mvp.QuestionSymptomsPresenter
import com.gartavio.womancalendar.symptom.question.mvp.QuestionSymptomsView
import com.gartavio.womancalendar.symptom.question.mvp.SymptomItem
import dagger.android.AndroidInjection
import databinding.ActivityQuestionSymptomsBinding
import decoration.SpaceItemDecoration
import javax.inject.Inject
import kotlin.math.floor
import moxy.MvpAppCompatActivity
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import syteren.QuestionResult
import syteren.SymptomsAdapter
import onboarding7.AppTheme
import onboarding7.ThemeType
import utils.ColorResolver
import utils.dp

class QuestionSymptomsActivity : MvpAppCompatActivity(), QuestionSymptomsView {

    companion object {
        /**
         * Callers read the QuestionResult from the result intent under this key, whether the
         * result code is OK or cancelled.
         */
        const val QUESTION_SYMPTOMS_DIALOG_RESULT_KEY = "question_symptoms_dialog_result_key"
    }

    @Inject
    lateinit var theme: AppTheme

    private lateinit var binding: ActivityQuestionSymptomsBinding

    @Inject
    @InjectPresenter
    lateinit var presenter: QuestionSymptomsPresenter

    /**
     * The lambda reads presenter when it is called, not when the adapter is built, so the field
     * may still be uninjected at construction.
     */
    private val adapter = SymptomsAdapter {
        presenter.onSymptomSelected(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before getThemeStyle, which reads theme, and setTheme must come
        // before super.onCreate and the layout inflation so the chosen style applies.
        AndroidInjection.inject(this)
        val style = getThemeStyle(theme.themeType)
        setTheme(style)

        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.ac_question_symptoms
        )

        presenter.loadSymptoms(true)
        // Submit asks the presenter to close and Clear asks it to apply, through onSubmitClick and
        // onClearClick.
        binding.btnSubmit.setOnClickListener(::onSubmitClick)
        binding.btnClear.setOnClickListener(::onClearClick)

        val itemSpacing = 2.dp
        val itemVerticalSpacing = 12.dp
        val spacings = intArrayOf(itemSpacing, itemVerticalSpacing, itemSpacing, itemVerticalSpacing)
        val spaceItemDecoration = SpaceItemDecoration(*spacings)

        val spanCount = 3
        // The grid is treated as 314 dp wide and the leftover screen width is split evenly: on a
        // 1080 px screen at density 3, 314 dp is 942 px, leaving 138 px and giving 69 px on each
        // side. A screen narrower than 314 dp gives negative margins.
        val totalItemsWidth = 314.dp
        // Center the grid horizontally on the screen
        val marginStart = floor((resources.displayMetrics.widthPixels - totalItemsWidth) / 2f).toInt()
        val marginEnd = marginStart

        binding.rvSymptoms.layoutManager = GridLayoutManager(this, spanCount)
        binding.rvSymptoms.adapter = adapter
        binding.rvSymptoms.addItemDecoration(spaceItemDecoration)

        // The params are changed in place during onCreate, before the first layout pass, so no
        // extra layout request is needed.
        val layoutParams: ConstraintLayout.LayoutParams = binding.rvSymptoms.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.marginStart = marginStart
        layoutParams.marginEnd = marginEnd
    }

    private fun getThemeStyle(type: ThemeType): Int =
        when (type) {
            ThemeType.DARK -> R.style.WomanCalendar_Theme_SyteRenDark
            ThemeType.PASTEL_PINK -> R.style.WomanCalendar_Theme_SyteRenPastelPink
            ThemeType.PASTEL_BLUE -> R.style.WomanCalendar_Theme_SyteRenPastelBlue
            ThemeType.PARIS_LIGHT -> R.style.WomanCalendar_Theme_SyteRenParisLight
            ThemeType.PARIS_DARK -> R.style.WomanCalendar_Theme_SyteRenParisDark
            ThemeType.BERRY_DARK -> R.style.WomanCalendar_Theme_SyteRenBerryDark
            ThemeType.BERRY_LIGHT -> R.style.WomanCalendar_Theme_SyteRenBerryLight
            ThemeType.TROPICS_DARK -> R.style.WomanCalendar_Theme_SyteRenTropicsDark
            ThemeType.TROPICS_LIGHT -> R.style.WomanCalendar_Theme_SyteRenTropicsLight
            ThemeType.HALLOWEEN_LIGHT -> R.style.WomanCalendar_Theme_SyteRenHalloweenLight
            ThemeType.HALLOWEEN_DARK -> R.style.WomanCalendar_Theme_SyteRenHalloweenDark
            ThemeType.CHRISTMAS_LIGHT -> R.style.WomanCalendar_Theme_SyteRenChristmasLight
            ThemeType.CHRISTMAS_DARK -> R.style.WomanCalendar_Theme_SyteRenChristmasDark
            ThemeType.GO_GIRL_LIGHT -> R.style.WomanCalendar_Theme_SyteRenGoGirlLight
            ThemeType.GO_GIRL_DARK -> R.style.WomanCalendar_Theme_SyteRenGoGirlDark
            else -> R.style.WomanCalendar_Theme_SyteRenLight
        }

    @ProvidePresenter
    fun providePresenter(): QuestionSymptomsPresenter {
        // Returning the injected presenter keeps Dagger's instance as the one Moxy manages.
        return presenter
    }

    override fun showSymptoms(symptoms: List<SymptomItem>, selected: List<SymptomItem>) {
        adapter.update(symptoms, selected)
    }

    override fun setButtonEnabled(enable: Boolean) {
        // Only the Clear button is toggled: enabled gives full opacity and the theme's
        // colorAccent, disabled gives 50% alpha and the both_black_50 color.
        binding.btnClear.isEnabled = enable
        binding.btnClear.alpha = if (enable) 1f else 0.5f
        val colorId = if (enable) {
            ColorResolver.resolve(this, R.attr.colorAccent)
        } else {
            ContextCompat.getColor(this, R.color.both_black_50)
        }
        binding.btnClear.setTextColor(colorId)
    }

    override fun showResult(result: QuestionSymptomsPresenter.SymptomsResult) {
        finishWithResult(
            when (result) {
                QuestionSymptomsPresenter.SymptomsResult.CANCEL -> QuestionResult.CANCEL
                QuestionSymptomsPresenter.SymptomsResult.NONE -> QuestionResult.NONE_SELECTED
                QuestionSymptomsPresenter.SymptomsResult.SYMPTOMS -> QuestionResult.SYMPTOMS_SELECTED
            }
        )
    }

    private fun finishWithResult(result: QuestionResult) {
        val resultIntent = Intent()
        resultIntent.putExtra(QUESTION_SYMPTOMS_DIALOG_RESULT_KEY, result)
        // Only CANCEL maps to RESULT_CANCELED; NONE_SELECTED and SYMPTOMS_SELECTED both finish
        // with RESULT_OK, and the extra tells them apart.
        val resultCode = when (result) {
            QuestionResult.CANCEL -> Activity.RESULT_CANCELED
            else -> Activity.RESULT_OK
        }
        setResult(resultCode, resultIntent)
        finish()
    }

    private fun onSubmitClick(@Suppress("UNUSED_PARAMETER") view: View) {
        presenter.onCloseRequested()
    }

    private fun onClearClick(@Suppress("UNUSED_PARAMETER") view: View) {
        presenter.onApplyRequested()
    }
}

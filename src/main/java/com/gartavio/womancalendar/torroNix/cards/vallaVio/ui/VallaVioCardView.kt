/*
 * Shows a card with the current cycle phase and four symptom levels (productivity, breakouts,
 * libido, appetite), driven by a Moxy presenter through the AnalysisView callbacks. The
 * constructor runs dependency injection and then inflates the layout into this FrameLayout. The
 * host attaches Moxy by passing its own delegate to initMvpDelegate, and the delegate is detached
 * again when the view leaves the window. The presenter then draws the phase header with
 * showCyclePhase or showEmptyState, fills the bars with showSymptomLevels, and switches between
 * the unlocked look (showLoading) and the locked look (showContent). The host forwards date
 * changes and refresh requests, and supplies the launcher that showPayWall uses.
 */
package com.gartavio.womancalendar.torroNix.cards.vallaVio.ui

import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.DataBindingUtil
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.torroNix.cards.vallaVio.mvp.VallaVioCardPresenter
import com.gartavio.womancalendar.paywall.review.ui.ReviewPayWallActivity
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.cycle3.CyclePhase
import org.threeten.bp.LocalDate
import app.symptoms.di.VallaVioCardModule
import symptomsdi.VallaVioComponent
import ui.binding.ViewVallaVioCardBinding as SymptomsLevelCardBinding
import onboarding7.AppTheme
import analysisui.AnalysisView
import app.ui.utils.ThemeAttrs
import app.ui.utils.animateProgress
import app.ui.helpers.fadeIn
import app.ui.utils.fadeOutGone
import app.util.MvpDelegateUtil
import app.util.MvpDelegateUtil.createChildDelegate
import app.util.PercentFormatter as SymptomLevelFormatter
import app.di2.Injector

class VallaVioCardView(
    context: Context,
    attributeSet: AttributeSet? = null,
) : FrameLayout(context, attributeSet), AnalysisView {

    /**
     * Null until initMvpDelegate runs; onDetachedFromWindow passes whatever is stored here, even
     * null.
     */
    private var mvpDelegate: MvpDelegate<VallaVioCardView>? = null

    @InjectPresenter
    lateinit var presenter: VallaVioCardPresenter

    lateinit var theme: AppTheme
    private val binding: SymptomsLevelCardBinding

    /**
     * While this is null, showPayWall builds the intent but launches nothing.
     */
    private var payWallLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * injectDependencies runs before inflation, so the presenter field is set up before anything
     * else touches the view; attachToRoot true adds the inflated layout as this FrameLayout's
     * child.
     */
    init {
        injectDependencies()
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.view_symptoms_level_card,
            this,
            true
        )
    }

    /**
     * Moxy calls this to get the presenter and returns the instance already held in the field. If
     * the field is still unset when Moxy asks, the lateinit read throws.
     */
    @ProvidePresenter
    fun providePresenter(): VallaVioCardPresenter {
        return presenter
    }

    private fun injectDependencies() {
        VallaVioComponent.builder()
            .appComponent(Injector.getInstance().getAppComponent())
            .vallaVioCardModule(VallaVioCardModule())
            .build()
            .bind(this)
    }

    fun initMvpDelegate(parentMvpDelegate: MvpDelegate<*>) {
        // The child delegate is keyed by the class's simple name, so it is tied to the parent's
        // lifecycle.
        val mvpDelegate = parentMvpDelegate.createChildDelegate(
            this,
            VallaVioCardView::class.java.simpleName
        )
        setMvpDelegate(mvpDelegate)
    }

    private fun setMvpDelegate(value: MvpDelegate<VallaVioCardView>?) {
        mvpDelegate = value
        // Attaching here lets Moxy bind the presenter and start delivering view commands;
        // onDetachedFromWindow undoes it.
        MvpDelegateUtil.attach(value)
    }

    override fun setInsightsVisible(isVisible: Boolean) {
        // GONE, unlike INVISIBLE, also removes the card's space from the layout.
        visibility = if (isVisible) VISIBLE else GONE
    }

    fun setPayWallLauncher(resultLauncher: ActivityResultLauncher<Intent>?) {
        payWallLauncher = resultLauncher
    }

    fun resumePresenter() {
        presenter.refresh()
    }

    /**
     * Called after a paywall closes; the card reads the premium flag again.
     */
    fun updatePremiumState() {
        presenter.refresh()
    }

    fun pausePresenter() {
        presenter.reload()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        MvpDelegateUtil.detach(mvpDelegate)
    }

    fun setSelectedDate(selectedDate: LocalDate) {
        presenter.onDateSelected(selectedDate)
    }

    override fun showCyclePhase(phase: CyclePhase) {
        // Each phase maps to a (text resource, colour attribute) pair; follicular and luteal share
        // generalAccentLowColor.
        val (phaseText, colorId) = when (phase) {
            is CyclePhase.MenstruationPhase ->
                R.string.symptoms_level_cycle_phase_period to R.attr.vallaVioPeriodPhaseColor
            is CyclePhase.FollicularPhase ->
                R.string.symptoms_level_cycle_phase_follicular to R.attr.generalAccentLowColor
            is CyclePhase.OvulationPhase ->
                R.string.symptoms_level_cycle_phase_ovulation to R.attr.vallaVioOvulationPhaseColor
            is CyclePhase.LutealPhase ->
                R.string.symptoms_level_cycle_phase_luteal to R.attr.generalAccentLowColor
        }
        // The attribute is resolved against the current theme, so the card colour follows the
        // active theme.
        binding.cardView.setCardBackgroundColor(ThemeAttrs.getColorAttr(context, colorId))
        binding.tvCyclePhase.text = buildPhaseText(phaseText)
        binding.tvCyclePhase.visibility = VISIBLE
    }

    // Bold parts of the phase name get a medium font, the whole name gets the primary
    // text colour and is put in place of "%s" in the cycle phase template.
    private fun buildPhaseText(phaseRes: Int): CharSequence {
        val phaseSpannable = SpannableStringBuilder(context.getText(phaseRes))
        // Start and end are read before removeSpan, because a detached span no longer reports its
        // range.
        phaseSpannable.getSpans(0, phaseSpannable.length, StyleSpan::class.java).forEach {
            val start = phaseSpannable.getSpanStart(it)
            val end = phaseSpannable.getSpanEnd(it)
            phaseSpannable.removeSpan(it)
            phaseSpannable.setSpan(
                TypefaceSpan("sans-serif-medium"),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        phaseSpannable.setSpan(
            ForegroundColorSpan(ThemeAttrs.getColorAttr(context, android.R.attr.textColorPrimary)),
            0,
            phaseSpannable.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val finalText = SpannableStringBuilder(context.getString(R.string.symptoms_level_cycle_phase))
        // If the template has no "%s", the phase name is dropped and the template is returned
        // unchanged.
        val formatIndex = finalText.indexOf("%s")
        if (formatIndex >= 0) {
            // Replaces exactly the two characters of "%s"; for a template "Phase %s" the index is
            // 6, so range 6..8 becomes the styled phase name.
            finalText.replace(formatIndex, formatIndex + 2, phaseSpannable)
        }
        return finalText
    }

    override fun showSymptomLevels(
        productivity: Int,
        breakouts: Int,
        libido: Int,
        appetite: Int,
    ) {
        // The same integer drives both the animated bar and its formatted text label.
        binding.prProductivity.animateProgress(productivity)
        binding.tvProductivityLevel.text = SymptomLevelFormatter.format(productivity)
        binding.prBreakouts.animateProgress(breakouts)
        binding.tvBreakoutsLevel.text = SymptomLevelFormatter.format(breakouts)
        binding.prLibido.animateProgress(libido)
        binding.tvLibidoLevel.text = SymptomLevelFormatter.format(libido)
        binding.prAppetite.animateProgress(appetite)
        binding.tvAppetiteLevel.text = SymptomLevelFormatter.format(appetite)
    }

    /**
     * Puts the card in its unlocked look and reverses everything showLockedState changes. It
     * enables the labels, restores each bar's colour, resets alpha, hides the locks, shows the
     * description and hides the unlock button, all with zero animation duration.
     */
    override fun showLoading() {
        binding.tvProductivity.isEnabled = true
        binding.tvBreakouts.isEnabled = true
        binding.tvLibido.isEnabled = true
        binding.tvAppetite.isEnabled = true

        binding.tvProductivityLevel.isEnabled = true
        binding.tvBreakoutsLevel.isEnabled = true
        binding.tvLibidoLevel.isEnabled = true
        binding.tvAppetiteLevel.isEnabled = true

        binding.prProductivity.setIndicatorColor(
            ThemeAttrs.getColorAttr(
                context,
                R.attr.vallaVioProductivityColor,
            )
        )
        binding.prLibido.setIndicatorColor(ThemeAttrs.getColorAttr(context, R.attr.vallaVioLibidoColor))
        binding.prBreakouts.setIndicatorColor(
            ThemeAttrs.getColorAttr(
                context,
                R.attr.vallaVioBreakoutsColor,
            )
        )
        binding.prAppetite.setIndicatorColor(
            ThemeAttrs.getColorAttr(
                context,
                R.attr.vallaVioAppetiteColor,
            )
        )

        binding.ivProductivity.alpha = 1f
        binding.ivLibido.alpha = 1f
        binding.ivBreakouts.alpha = 1f
        binding.ivAppetite.alpha = 1f

        binding.tvProductivityLevel.alpha = 1f
        binding.tvLibidoLevel.alpha = 1f
        binding.tvBreakoutsLevel.alpha = 1f
        binding.tvAppetiteLevel.alpha = 1f

        binding.ivProductivityLock.visibility = GONE
        binding.ivBreakoutsLock.visibility = GONE
        binding.ivLibidoLock.visibility = GONE
        binding.ivAppetiteLock.visibility = GONE

        binding.tvDescription.fadeIn(0L)
        binding.btnUnlock.fadeOutGone(0L) {}
    }

    /**
     * An empty state only resets the header to the plain card background and hides the phase text;
     * bars keep whatever they last showed.
     */
    override fun showEmptyState() = hideCyclePhase()

    fun hideCyclePhase() {
        binding.cardView.setCardBackgroundColor(ThemeAttrs.getColorAttr(context, R.attr.generalCardBackgroundColor))
        binding.tvCyclePhase.visibility = GONE
    }

    /**
     * Content is always shown in the locked look.
     */
    override fun showContent() = showLockedState()

    /**
     * Only the locks, disabled level labels and hidden description change here; bar values and
     * colours are left as they were. Tapping the unlock button reports to the presenter through
     * logGraphOpened.
     */
    fun showLockedState() {
        binding.ivProductivityLock.visibility = VISIBLE
        binding.ivBreakoutsLock.visibility = VISIBLE
        binding.ivLibidoLock.visibility = VISIBLE
        binding.ivAppetiteLock.visibility = VISIBLE

        binding.tvProductivityLevel.isEnabled = false
        binding.tvBreakoutsLevel.isEnabled = false
        binding.tvLibidoLevel.isEnabled = false
        binding.tvAppetiteLevel.isEnabled = false

        binding.tvDescription.fadeOutGone(0L) {}
        binding.btnUnlock.setOnClickListener { presenter.logGraphOpened() }
    }

    override fun showPayWall(payWallType: String) {
        // The paywall type string from the presenter is passed through unchanged to the paywall
        // activity's intent.
        val intent = ReviewPayWallActivity.createIntent(context, payWallType = payWallType)
        payWallLauncher?.launch(intent)
    }

    companion object
}

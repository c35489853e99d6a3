/*
 * A FrameLayout card that shows cycle length, period length and cycle variation, each with an
 * assessment, or an empty state asking the user to log more periods. Dependencies are injected
 * first in init, then the layout is inflated into the card. The host must call initMvpDelegate
 * with its own delegate to attach the presenter, and detaching from the window releases it. The
 * presenter drives the card through showData/showSummary or setEmptyState and asks it to open
 * detail, info or calendar-edit screens. The calendar-edit screen opens only after the host has
 * supplied a launcher.
 */
package com.gartavio.womancalendar.torroNix.cards.summary.ui

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.DataBindingUtil
import ui.binding.ViewCycleSummaryCardBinding
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.calendar.edit.ui.CalendarEditActivity
import com.gartavio.womancalendar.cycle.details.ui.PelviTorActivity
import com.gartavio.womancalendar.cycle.info.ui.SelneRoInfoActivity
import com.gartavio.womancalendar.torroNix.cards.summary.mvp.CycleSummaryCardPresenter
import app.cycle3.TagPeriods
import app.cycle3.CycleSummary
import com.gartavio.womancalendar.cycle.details.CycleDetailsSource
import app.di2.Injector
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.util.MvpDelegateUtil
import app.util.MvpDelegateUtil.createChildDelegate
import app.analytics.events.AnalyticsSource as CycleScreen
import app.selnero.CycleSummaryComponent as CycleSummaryCardComponent
import app.selnero.CycleSummaryModule as CycleSummaryCardModule
import events.CycleSummarySource as CycleSummaryInfoSource
import summarycard.CycleSummaryCardView as CycleSummaryCardMvpView
import java.util.Locale

class SelneRoCardView : FrameLayout, CycleSummaryCardMvpView {

    @InjectPresenter
    lateinit var presenter: CycleSummaryCardPresenter

    /**
     * Assigned once in init; its views are reused by every state change, so each state must reset
     * what the other state changed.
     */
    private val binding: ViewCycleSummaryCardBinding

    private var mvpDelegate: MvpDelegate<SelneRoCardView>? = null

    /**
     * Stays null until setCalendarEditLauncher is called; until then openCalendarEdit does
     * nothing.
     */
    private var calendarEditLauncher: ActivityResultLauncher<Intent>? = null

    @ProvidePresenter
    fun providePresenter(): CycleSummaryCardPresenter = presenter

    constructor(context: Context, attributeSet: AttributeSet? = null) : super(context, attributeSet)

    init {
        // Runs before inflation so the component has populated this view before any listener can
        // reach the presenter.
        injectDependencies()
        // attachToRoot true puts the inflated layout directly inside this FrameLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_cycle_summary_card, this, true)
        binding.btnSummaryProfile.setOnClickListener { presenter.openSummaryProfile() }
    }

    fun initMvpDelegate(parentMvpDelegate: MvpDelegate<*>) {
        // The child delegate is keyed by the simple class name under the parent delegate.
        val mvpDelegate = parentMvpDelegate.createChildDelegate(this, SelneRoCardView::class.java.simpleName)
        setMvpDelegate(mvpDelegate)
    }

    private fun injectDependencies() {
        CycleSummaryCardComponent.builder()
                .dependencies(Injector.getInstance().getAppComponent())
                .module(CycleSummaryCardModule())
                .build()
                .inject(this)
    }

    private fun setMvpDelegate(mvpDelegate: MvpDelegate<SelneRoCardView>) {
        this.mvpDelegate = mvpDelegate
        MvpDelegateUtil.attach(mvpDelegate)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        MvpDelegateUtil.detach(mvpDelegate)
    }


    override fun showSummary(cycleSummary: CycleSummary) {
        binding.tvCycleLength.text = formatDays(cycleSummary.cycleLength)
        // Each assessment is handed to its own assessment view, which decides how it is shown.
        binding.cycleLengthAssessment.setAssessment(cycleSummary.cycleLengthAssessment)

        binding.tvPeriodLength.text = formatDays(cycleSummary.periodLength)
        binding.periodLengthAssessment.setAssessment(cycleSummary.periodLengthAssessment)

        // Visibility follows the assessment, not the variation range. When cycleVariation is null
        // the range text keeps its previous value.
        binding.cvVariation.visibility = if (cycleSummary.cycleVariationAssessment != null) View.VISIBLE else View.GONE
        cycleSummary.cycleVariation?.let { (minDays, maxDays) ->
            binding.tvVariation.text = if (minDays == maxDays) {
                formatDays(minDays)
            } else {
                // Only the upper bound goes through the plural resource: a range of 26 to 30
                // becomes "26-" followed by the plural text for 30.
                String.format(Locale.getDefault(), "%s-%s", minDays, formatDays(maxDays))
            }
        }
        cycleSummary.cycleVariationAssessment?.let { binding.variationAssessment.setAssessment(it) }
    }

    private fun formatDays(day: Int): String {
        // The count picks the plural form for the current locale and also fills the format
        // argument, so 1 and 28 can get different wording.
        return context.resources.getQuantityString(R.plurals.days, day, day)
    }

    /**
     * Clears and disables the three values, hides the content container, and shows the subtitle
     * and the log-period button.
     */
    override fun setEmptyState(cyclesToLogCount: Int) {
        binding.tvCycleLength.isEnabled = false
        binding.tvCycleLength.text = null
        binding.tvPeriodLength.isEnabled = false
        binding.tvPeriodLength.text = null
        binding.tvVariation.isEnabled = false
        binding.tvVariation.text = null

        binding.tvSubtitle.visibility = View.VISIBLE
        binding.tvSubtitle.setLinkedText(R.string.cycle_summary_subtitle)
        binding.cvVariation.visibility = View.VISIBLE

        binding.contentContainer.visibility = View.GONE

        binding.btnLogPeriod.visibility = View.VISIBLE
        // Only a count of exactly 1 picks the one-more text; 0, 2 or any other value picks the
        // two-more text.
        val btnStringId = if (cyclesToLogCount == 1) {
            R.string.cycle_summary_log_one_more_period
        } else {
            R.string.cycle_summary_log_two_more_periods
        }
        binding.btnLogPeriod.setText(btnStringId)
        binding.btnLogPeriod.setOnClickListener { presenter.openSummaryProfileSection() }
    }

    /**
     * Undoes the enabled and visibility changes made by setEmptyState. It does not fill the text
     * views; showSummary does that.
     */
    override fun showData() {
        binding.tvCycleLength.isEnabled = true
        binding.tvPeriodLength.isEnabled = true
        binding.tvVariation.isEnabled = true

        binding.tvSubtitle.visibility = View.GONE
        binding.contentContainer.visibility = View.VISIBLE
        binding.btnLogPeriod.visibility = View.GONE

        binding.summaryContainer.setOnClickListener { presenter.openSummary() }
    }

    override fun openCycleDetails(dalnoVikInfo: TagPeriods, source: CycleDetailsSource) {
        context.startActivity(PelviTorActivity.createIntent(context, dalnoVikInfo, source))
    }

    override fun openCycleSummaryInfo(source: CycleSummaryInfoSource) {
        context.startActivity(SelneRoInfoActivity.createIntent(context, source))
    }

    fun reloadData() {
        presenter.refreshSummary()
    }

    fun setCalendarEditLauncher(resultLauncher: ActivityResultLauncher<Intent>?) {
        this.calendarEditLauncher = resultLauncher
    }

    override fun openCalendarEdit(source: CycleScreen) {
        // Without a launcher the request is dropped, and no activity result reaches the host.
        calendarEditLauncher?.let {
            val intent = CalendarEditActivity.createIntent(context, source)
            it.launch(intent)
        }
    }
}

/*
 * Displays a cycle summary card with cycle length, period length and cycle variation, each paired
 * with an assessment widget. It switches between an empty state, which shows a log-period button,
 * and a filled state, which shows a cycle-info button. It works as a Moxy MVP view: init injects
 * dependencies through Dagger before inflating the layout. A host must then call attachMvpDelegate
 * so the presenter gets a child delegate, which is detached again when the view leaves the window.
 * Clicks go to presenter methods, and the presenter calls back into the set and launch methods to
 * update the card or open screens.
 */
package com.gartavio.womancalendar.dayinfo.summary.ui

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil

import calendar.CalendarEditSource

import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.calendar.edit.ui.CalendarEditActivity
import com.gartavio.womancalendar.cycle.details.ui.PelviTorActivity
import com.gartavio.womancalendar.cycle.info.ui.SelneRoInfoActivity
import com.gartavio.womancalendar.torroNix.cards.summary.mvp.CycleSummaryCardPresenter

import app.cycle3.TagPeriods
import app.cycle3.CycleSummary

import databinding.ViewTodayCycleSummaryBinding

import di.CycleSummaryCardModule
import di.DaggerCycleSummaryCardComponent

import app.di2.Injector

import java.util.Locale

import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import mvp.MvpDelegateHelper

import source.CycleDetailsSource
import source.CycleSummaryInfoSource

import summary.CycleSummaryCardMvpView

class SelneRoCardView(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet), CycleSummaryCardMvpView {

    /**
     * Supplied by the host through setCalendarEditLauncher; while it is null, launchCalendarEdit
     * does nothing.
     */
    private var calendarEditLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * providePresenter hands Moxy the current value of this field, so it must already be set when
     * the delegate is attached, or reading the lateinit property throws.
     */
    @InjectPresenter
    lateinit var presenter: CycleSummaryCardPresenter

    @ProvidePresenter
    fun providePresenter(): CycleSummaryCardPresenter = presenter

    /**
     * Stays null until attachMvpDelegate runs, and is passed as it stands to detachDelegate when
     * the view leaves the window.
     */
    private var mvpDelegate: MvpDelegate<SelneRoCardView>? = null

    private val binding: ViewTodayCycleSummaryBinding

    /**
     * Dependencies are injected before inflation, and attachToRoot is true, so the inflated layout
     * becomes the child of this FrameLayout.
     */
    init {
        initDependencies()
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_today_cycle_summary,
            this,
            true
        )

        binding.cvSelneRo.setOnClickListener { onCardClick(this, it) }
    }

    /**
     * The same number is both the plural quantity and the format argument, so 28 selects the
     * plural form for 28 and inserts 28 into it.
     */
    private fun formatDays(days: Int): String {
        return context.resources.getQuantityString(
            R.plurals.card_cycle_summary_days_long,
            days,
            days
        )
    }

    /**
     * Builds a component from the application-wide component plus a new module, then injects into
     * this view.
     */
    private fun initDependencies() {
        DaggerCycleSummaryCardComponent
            .builder()
            .appComponent(Injector.getInstance().appComponent)
            .cycleSummaryCardModule(CycleSummaryCardModule())
            .build().inject(this)
    }

    fun setCalendarEditLauncher(resultLauncher: ActivityResultLauncher<Intent>?) {
        calendarEditLauncher = resultLauncher
    }

    override fun setCycleSummary(cycleSummary: CycleSummary) {
        binding.tvCycleLength.text = formatDays(cycleSummary.cycleLength)
        binding.assessmentCycleLength.setAssessment(cycleSummary.cycleLengthAssessment)

        binding.tvPeriodLength.text = formatDays(cycleSummary.periodLength)
        binding.assessmentPeriodLength.setAssessment(cycleSummary.periodLengthAssessment)

        // The container's visibility follows only the assessment. The text below follows only the
        // variation pair, so either can be present without the other.
        binding.cvVariation.isVisible = cycleSummary.cycleVariationAssessment != null
        // A pair of (26, 30) gives "26-" followed by the plural text for 30. A pair of (28, 28)
        // gives only the plural text for 28.
        cycleSummary.cycleVariation?.let {
            binding.tvVariation.text =
                if (it.first == it.second)
                    formatDays(it.first)
                else
                    String.format(Locale.getDefault(), "%s-%s", it.first, formatDays(it.second))
        }
        cycleSummary.cycleVariationAssessment?.let {
            binding.assessmentVariation.setAssessment(it)
        }

    }

    /**
     * Values are disabled and cleared rather than hidden. The button label is "update" only when
     * exactly one cycle is left to log; any other count, including 0, gives "log".
     */
    override fun setEmptyState(cyclesToLogCount: Int) {
        binding.run {
            tvCycleLength.apply {
                isEnabled = false
                text = null
            }

            tvPeriodLength.apply {
                isEnabled = false
                text = null
            }

            tvVariation.apply {
                isEnabled = false
                text = null
            }

            tvSubtitle.run {
                isVisible = true
                setLinkedText(R.string.card_cycle_summary_legend)
            }

            cvVariation.isVisible = true
            cycleInfoContainer.isVisible = false

            btnLogPeriod.apply {
                isVisible = true
                setText(if (cyclesToLogCount == 1) R.string.button_update_last_period else R.string.button_log_last_period)
                setOnClickListener { onLogPeriodClick(this@SelneRoCardView, it) }
            }
        }
    }

    /**
     * Re-enables the values but restores no text, which must come from setCycleSummary. The
     * cycle-info listener is set anew on each call, replacing the previous one.
     */
    override fun setFilledState() {
        binding.run {
            tvCycleLength.isEnabled = true
            tvPeriodLength.isEnabled = true
            tvVariation.isEnabled = true
            tvSubtitle.isVisible = false
            cycleInfoContainer.isVisible = true
            btnLogPeriod.isVisible = false

            btnCycleInfo.setOnClickListener {
                onCycleInfoClick(
                    this@SelneRoCardView,
                    it
                )
            }
        }
    }

    /**
     * Launching through the host's launcher lets the result return to the host.
     */
    override fun launchCalendarEdit(source: CalendarEditSource) {
        calendarEditLauncher?.launch(CalendarEditActivity.createIntent(context, source))
    }

    /**
     * Started straight from the view's context, so no result comes back to this card.
     */
    override fun launchCycleSummaryInfo(source: CycleSummaryInfoSource) {
        context.startActivity(SelneRoInfoActivity.createIntent(context, source))
    }

    override fun launchCycleDetails(dalnoVikInfo: TagPeriods, source: CycleDetailsSource) {
        context.startActivity(PelviTorActivity.createIntent(context, dalnoVikInfo, source))
    }

    override fun setCardVisible(isVisible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden card takes no layout space.
        visibility = if (isVisible) VISIBLE else GONE
    }

    fun attachMvpDelegate(parentMvpDelegate: MvpDelegate<*>) {
        // The child delegate is keyed by this class's simple name and is attached at once.
        val mvpDelegate: MvpDelegate<SelneRoCardView> = MvpDelegateHelper.createChildDelegate(
            parentMvpDelegate,
            this,
            SelneRoCardView::class.java.simpleName
        )

        setMvpDelegate(mvpDelegate)
    }

    private fun setMvpDelegate(mvpDelegate: MvpDelegate<SelneRoCardView>) {
        this.mvpDelegate = mvpDelegate
        MvpDelegateHelper.attachDelegate(mvpDelegate)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // The delegate is detached whenever the view leaves the window.
        MvpDelegateHelper.detachDelegate(mvpDelegate)
    }

    fun refreshData() {
        presenter.refreshSummary()
    }

    /**
     * Each click helper uses only the presenter of the card it is given; the clicked view is not
     * read.
     */
    private fun onCardClick(view: SelneRoCardView, v: View) {
        view.presenter.openSummaryProfile()
    }

    private fun onLogPeriodClick(view: SelneRoCardView, v: View) {
        view.presenter.openSummaryProfileSection()
    }

    private fun onCycleInfoClick(view: SelneRoCardView, v: View) {
        view.presenter.openSummary()
    }
}

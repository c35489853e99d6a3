/*
 * A custom card view that shows cycle lengths in one of three visual groups and sends user actions
 * to its Moxy presenter. The constructor runs injection through CycleLengthCardComponent and then
 * inflates the layout. The host then calls initMvpDelegate with its own delegate, hands over
 * launchers for the edit and paywall screens, and may call setSource. Each presenter callback
 * fades groupLocked, groupUnlocked and groupPremiumLocked in or out, and every such call leaves
 * exactly one of them visible.
 */
package com.gartavio.womancalendar.statistics.cycleLengths.ui

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.DataBindingUtil
import app.di2.Injector
import app.di.statistics.CycleLengthModule
import app.di.statistics.CycleLengthCardComponent
import app.util.MvpDelegateUtil
import app.util.MvpDelegateUtil.createChildDelegate
import app.ui.profile.CycleStatsView
import app.ui.profile.SectionType
import app.ui.utils.fadeWithEndAction
import app.analytics.events.AnalyticsSource as CycleScreen
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.calendar.edit.ui.CalendarEditActivity
import com.gartavio.womancalendar.paywall.review.ui.ReviewPayWallActivity
import com.gartavio.womancalendar.statistics.cycleLengths.mvp.CycleLengthCardPresenter
import app.cycle3.CycleLengthsChartItem
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import onboarding7.AppTheme
import binding.ViewCycleLengthsCardBinding as CycleLengthsBinding

class CycleLengthCardView : FrameLayout, CycleStatsView {

    private val binding: CycleLengthsBinding
    /**
     * Must be set before hideLoading or setPremiumLockedState run, since both read isDark to pick
     * dark or light images.
     */
    lateinit var theme: AppTheme

    private var mvpDelegate: MvpDelegate<CycleLengthCardView>? = null

    /**
     * createPresenter hands Moxy the instance already held in this field, so the field must be set
     * before the delegate attaches.
     */
    @InjectPresenter
    lateinit var presenter: CycleLengthCardPresenter

    /**
     * These stay null until the host sets them, and a launch request made while one is null is
     * skipped by the safe call.
     */
    private var calendarEditLauncher: ActivityResultLauncher<Intent>? = null
    private var payWallLauncher: ActivityResultLauncher<Intent>? = null

    constructor(context: Context, attributeSet: AttributeSet? = null) : super(context, attributeSet) {
        // Injection runs before inflation, so the fields it fills are ready once the view exists.
        initComponent()
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.view_cycle_lengths_card, this, true)
    }

    private fun initComponent() {
        val appComponent = Injector.getInstance().getAppComponent()
        CycleLengthCardComponent.builder()
            .appComponent(appComponent)
            .module(CycleLengthModule())
            .build()
            .bind(this)
    }

    /**
     * Shows the unlocked group holding the chart and hides the other two, and the presenter calls
     * it just before passing chart data.
     */
    override fun showLoading() {
        with(binding) {
            groupLocked.fadeWithEndAction(false)
            groupUnlocked.fadeWithEndAction(true)
            groupPremiumLocked.fadeWithEndAction(false)
        }
    }

    /**
     * Shows the locked group with a sample image that matches the theme and wires its graph button
     * to the paywall, and the presenter calls it when the profile is incomplete.
     */
    override fun hideLoading() {
        with(binding) {
            loadingView.setImageResource(if (theme.isDark) R.drawable.img_cycle_lengths_sample_dark else R.drawable.img_cycle_lengths_sample_light)
            groupLocked.fadeWithEndAction(true)
            groupUnlocked.fadeWithEndAction(false)
            groupPremiumLocked.fadeWithEndAction(false)
            graphBtn.setOnClickListener { presenter.openGraphPayWall() }
        }
    }

    override fun showPayWall(payWallType: String) {
        val payWallIntent = ReviewPayWallActivity.createIntent(context, payWallType = payWallType)
        payWallLauncher?.launch(payWallIntent)
    }

    override fun showCycleLengthsChart(cycleLengthsChartItem: CycleLengthsChartItem) {
        binding.chart.setChartItem(cycleLengthsChartItem)
    }

    //region MvpDelegate
    private fun setMvpDelegate(mvpDelegate: MvpDelegate<CycleLengthCardView>) {
        // The delegate is kept so that onDetachedFromWindow detaches the same one.
        this.mvpDelegate = mvpDelegate
        MvpDelegateUtil.attach(mvpDelegate)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // mvpDelegate is still null here if initMvpDelegate was never called.
        MvpDelegateUtil.detach(mvpDelegate)
    }

    @ProvidePresenter
    fun createPresenter(): CycleLengthCardPresenter {
        return presenter
    }

    /**
     * Shows the premium-locked group with placeholders that match the theme.
     */
    override fun setPremiumLockedState(cycleCount: Int) {
        binding.chartPlaceholder.setImageResource(if (theme.isDark) R.drawable.img_cycle_lengths_sample_chart_dark else R.drawable.img_cycle_lengths_sample_chart_light)
        binding.loupePlaceholder.setImageResource(if (theme.isDark) R.drawable.img_cycle_lengths_loupe_dark else R.drawable.img_cycle_lengths_loupe_light)
        binding.groupLocked.fadeWithEndAction(false)
        binding.groupUnlocked.fadeWithEndAction(false)
        binding.groupPremiumLocked.fadeWithEndAction(true)
        // The label has one text for exactly two cycles and another for any other count, which
        // from the presenter means 0 or 1.
        binding.editBtn.text = if (cycleCount == 2) context.getString(R.string.cycle_lengths_premium_locked_btn_2) else context.getString(R.string.cycle_lengths_premium_locked_btn_1)
        // Tapping asks the presenter for the edit source, which then comes back through
        // showSource.
        binding.editBtn.setOnClickListener { presenter.onEditClick() }
    }

    fun initMvpDelegate(parentMvpDelegate: MvpDelegate<*>) {
        // Creates a child of the host's delegate, keyed by this class's simple name.
        val mvpDelegate = parentMvpDelegate.createChildDelegate(this, CycleLengthCardView::class.java.simpleName)
        setMvpDelegate(mvpDelegate)
    }

    fun setCalendarEditLauncher(calendarEditLauncher: ActivityResultLauncher<Intent>?) {
        this.calendarEditLauncher = calendarEditLauncher
    }

    fun setPayWallLauncher(resultLauncher: ActivityResultLauncher<Intent>?) {
        payWallLauncher = resultLauncher
    }

    fun setSource(cycleLengthSource: SectionType) {
        // This requires presenter to be set, and it only changes which analytics source the edit
        // screen receives.
        presenter.setSource(cycleLengthSource)
    }

    override fun showSource(source: CycleScreen) {
        // Opens the calendar edit screen with the source the presenter chose, and the result goes
        // to whichever launcher the host set.
        calendarEditLauncher?.launch(CalendarEditActivity.createIntent(context, source))
    }

    fun initComponentsForStart() {
        // This and onResumeView both rerun the presenter's full check of the profile and chart
        // data.
        presenter.refresh()
    }

    fun onResumeView() {
        presenter.onReturn()
    }
}

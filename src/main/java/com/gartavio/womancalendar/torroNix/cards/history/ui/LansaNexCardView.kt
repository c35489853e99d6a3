/*
 * Hosts a cycle-history card that lists chart items in a RecyclerView and forwards taps to
 * LansaNexCardPresenter, which pushes results back through the CycleStatsView callbacks.
 * Construction inflates the binding, then the init block injects the presenter provider and wires
 * the list and both buttons. Moxy lifecycle is driven by hand: a host must call attachMvpDelegate
 * with its own delegate, and window attach and detach then re-attach, save and detach that child
 * delegate. Chart taps, data-source requests and the empty state each start another activity from
 * this view's context.
 */
package com.gartavio.womancalendar.torroNix.cards.history.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.events.AnalyticsSource as CycleScreen
import com.google.android.material.textview.MaterialTextView
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.calendar.edit.ui.CalendarEditActivity
import com.gartavio.womancalendar.cycle.details.ui.PelviTorActivity
import com.gartavio.womancalendar.cycle.history.ui.LansaNexActivity
import com.gartavio.womancalendar.torroNix.cards.history.mvp.LansaNexCardPresenter
import app.cycle3.TagPeriods
import com.gartavio.womancalendar.cycle.details.CycleDetailsSource
import lansanex.LansaNexCardComponent
import app.lansanex.LansaNexCardModule
import ui.binding.ViewLansaNexCardBinding as FlexTagsBinding
import app.cycles.CycleStatsView
import com.gartavio.womancalendar.cycle.history.ui.LansaNexAdapter as CycleHistoryChartAdapter
import lansanex.LansaNexItem as CycleHistoryItem
import app.ui.profile.SectionType as ChartSource
import app.di2.Injector
import javax.inject.Inject
import javax.inject.Provider
import moxy.MvpDelegate
import moxy.MvpDelegateHolder
import moxy.ktx.moxyPresenter

class LansaNexCardView(
    context: Context,
    attributeSet: AttributeSet? = null,
) : FrameLayout(context, attributeSet), CycleStatsView, MvpDelegateHolder {

    private var mvpDelegate: MvpDelegate<LansaNexCardView>? = null
    /**
     * Tapping a chart opens its detail screen; the constructor's context is captured here because
     * the companion helper has no view of its own.
     */
    private val chartAdapter = CycleHistoryChartAdapter { openCycleDetails(context, it) }

    /**
     * Filled by injectDependencies in init; it must be set before the lazy presenter below is
     * first read, which only happens on a button tap or a public call.
     */
    @Inject
    lateinit var presenterProvider: Provider<LansaNexCardPresenter>

    private val presenter by moxyPresenter { presenterProvider.get() }

    /**
     * Inflated and attached to this FrameLayout during property initialization, so the init block
     * can already reach recycler and both buttons.
     */
    private val binding: FlexTagsBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.view_cycle_history_card,
        this,
        true
    )

    init {
        // Must run before anything touches presenter, since presenterProvider is lateinit and
        // reading it earlier would throw.
        injectDependencies()

        with(binding) {
            recycler.layoutManager = LinearLayoutManager(context)
            recycler.adapter = chartAdapter
            secondButton.setOnClickListener { presenter.showSourceHint() }
            firstButton.setOnClickListener { presenter.trackOpen() }
        }
    }

    private fun injectDependencies() {
        LansaNexCardComponent.builder()
            .appComponent(Injector.getInstance().getAppComponent())
            .module(LansaNexCardModule())
            .build()
            .inject(this)
    }

    /**
     * Puts the drawable at the start side only, so it sits before the text in both left-to-right
     * and right-to-left layouts.
     */
    private fun setLegendDrawable(textView: MaterialTextView, res: Int) {
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
            ContextCompat.getDrawable(textView.context, res),
            null,
            null,
            null
        )
    }

    override fun showEmptyState() {
        context.startActivity(LansaNexActivity.createIntent(context))
    }

    override fun showCyclesToLog(cyclesToLogCount: Int) {
        with(binding) {
            secondButton.visibility = if (cyclesToLogCount > 0) View.VISIBLE else View.GONE
            // Only exactly one cycle picks the singular string; 3 or 5 still use the two-cycles
            // text, and 0 sets that text on a hidden button.
            val count = if (cyclesToLogCount == 1) R.string.cycle_history_log_last_1_cycle
            else R.string.cycle_history_log_last_2_cycles
            secondButton.setText(count)
        }
    }

    override fun showPeriodStatus(
        hasPeriodInFertilityWindow: Boolean,
        hasJalreVik: Boolean,
    ) {
        // Both fertile and ovulation icons switch on the same flag, while the late legend below
        // depends only on hasJalreVik.
        setLegendDrawable(
            binding.tvFertileLegend,
            if (hasPeriodInFertilityWindow) R.drawable.ic_fertile_smashed_cycle_history_legend
            else R.drawable.ic_fertile_cycle_history_legend
        )
        setLegendDrawable(
            binding.tvOvulationLegend,
            if (hasPeriodInFertilityWindow) R.drawable.ic_ovu_smashed_cycle_history_legend
            else R.drawable.ic_ovu_cycle_history_legend
        )
        binding.tvLateLegend.visibility = if (hasJalreVik) View.VISIBLE else View.GONE
    }

    override fun showDataSource(source: CycleScreen) {
        context.startActivity(CalendarEditActivity.createIntent(context, source))
    }

    override fun getMvpDelegate(): MvpDelegate<*> {
        // Created lazily so the delegate exists whether the host's attach or a window detach
        // reaches it first.
        if (mvpDelegate == null) {
            mvpDelegate = MvpDelegate(this)
        }

        return mvpDelegate!!
    }

    /**
     * Call once after the parent delegate exists; the key ties this child's state to the parent,
     * and onCreate must come before onAttach.
     */
    fun attachMvpDelegate(parentMvpDelegate: MvpDelegate<*>) {
        with(getMvpDelegate()) {
            setParentDelegate(parentMvpDelegate, LansaNexCardView::class.java.simpleName)
            onCreate()
            onAttach()
        }
    }

    override fun setVisible(isVisible: Boolean) {
        binding.root.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Re-attaches only if a delegate was already made, which keeps a window attach before
        // attachMvpDelegate from creating one with no parent.
        mvpDelegate?.let {
            getMvpDelegate().onAttach()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // State is saved before detaching so the presenter's commands can be replayed on the next
        // attach.
        getMvpDelegate().onSaveInstanceState()
        getMvpDelegate().onDetach()
    }

    override fun showCharts(charts: List<CycleHistoryItem>) {
        chartAdapter.submitList(charts)
    }

    fun setSource(lansaNexSource: ChartSource) {
        presenter.setSource(lansaNexSource)
    }

    fun refreshHistory() {
        presenter.reloadCharts()
    }

    companion object {

        private fun openCycleDetails(context: Context, chartInfo: TagPeriods) {
            context.startActivity(
                PelviTorActivity.createIntent(context, chartInfo, CycleDetailsSource.CYCLES_HISTORY_DAY_INFO)
            )
        }
    }
}

/*
 * Runs a screen that shows one chart per cycle in a RecyclerView, plus a comparison card. A Moxy
 * presenter drives it by calling the view methods here. onCreate injects dependencies, picks the
 * theme, registers three result launchers and hands the launch source to the presenter. The
 * presenter's call to showLongestCycleLength builds the adapter and the scroll wiring;
 * showCyclesChart, showCompareLists and showCompareEmpty do nothing until that adapter exists.
 * Results from the paywall, the calendar editor, the details screen and the comparison dialog all
 * go back to the presenter, which decides what to reload.
 */
package com.gartavio.womancalendar.statistics.analysis.screen.ui

import app.charts.view.NorsaVanView
import app.analytics4.AnalyticsSource
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cycle.chart.DalnoVikAdapter
import cycle.chart.DalnoVikView
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.calendar.edit.ui.CalendarEditActivity
import com.gartavio.womancalendar.cycle.details.ui.PelviTorActivity
import com.gartavio.womancalendar.paywall.review.ui.ReviewPayWallActivity
import com.gartavio.womancalendar.root.ui.RootActivity
import com.gartavio.womancalendar.statistics.analysis.dialog.ui.NoteAnalysisDialog
import com.gartavio.womancalendar.statistics.analysis.screen.mvp.NoteAnalysisPresenter
import analysis.AnalysisItem
import app.cycle3.TagPeriods
import com.gartavio.womancalendar.cycle.details.CycleDetailsSource
import injection.Injector
import javax.inject.Inject
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import app.navigation.MenuSection as RootTab
import javax.inject.Provider
import app.torronix.ShortcutAction as CycleAction
import app.analytics.events.AnalyticsSource as CycleScreen
import app.analytics2.Tag
import onboarding7.AppTheme
import app.util.DividerItemDecoration as KegelProgress
import app.ui.SpacingItemDecoration
import app.ui.setStatusBarLight
import app.ui.utils.ThemeAttrs
import utils.animateVisibility
import ui.binding.EventAnalysisBindingBase

/**
 * Holds only the binding, the adapter and the launchers; screen state lives in the presenter,
 * which Moxy keeps across configuration changes.
 */
class NoteAnalysisActivity : MvpAppCompatActivity(), NorsaVanView {
    @Inject
    lateinit var theme: AppTheme

    @Inject
    lateinit var presenterProvider: Provider<NoteAnalysisPresenter>

    /**
     * The presenter is created lazily from the injected provider, so Injector.inject must run
     * before the first access to presenter.
     */
    private val presenter by moxyPresenter { presenterProvider.get() }

    private lateinit var binding: EventAnalysisBindingBase
    /**
     * Assigned only in showLongestCycleLength, so every other use first checks isInitialized.
     */
    private lateinit var chartsAdapter: DalnoVikAdapter

    private lateinit var payWallLauncher: ActivityResultLauncher<Intent>
    private lateinit var cycleDetailsLauncher: ActivityResultLauncher<Intent>
    private lateinit var calendarEditLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to come first because theme is read before super.onCreate, and setTheme
        // must take effect before the layout is inflated.
        Injector.inject(this)
        setTheme(
            when (theme.isDark) {
                false -> R.style.WomanCalendar_Theme_OriginLight
                true -> R.style.WomanCalendar_Theme_OriginDark
            }
        )

        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setStatusBarLight(!theme.isDark)

        binding = DataBindingUtil.setContentView(this, R.layout.ac_note_analysis)

        // Launchers must be registered while the activity is being created; registering them once
        // it is started throws.
        initActivityLaunchers()

        // The typed getSerializableExtra overload exists only from Android 13, so older versions
        // use the deprecated call with a cast. A missing extra falls back to ANALYTICS.
        val source: AnalyticsSource = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("param.source", AnalyticsSource::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("param.source") as AnalyticsSource?
        } ?: AnalyticsSource.ANALYTICS
        // The presenter takes a different AnalyticsSource enum, so the value is converted by
        // constant name; valueOf throws if that name is missing from the target enum.
        presenter.setSource(app.analytics7.AnalyticsSource.valueOf(source.name))

        // The three callbacks are info opened, comparison requested with a tag and dialog source,
        // and comparison reset.
        binding.analysisCard.setCallbacks(
            { presenter.trackInfoOpened() },
            { tag, dialogSource -> presenter.showCompareCharts(tag, dialogSource) },
            { presenter.resetComparison() }
        )
        // The presenter decides what happens on this tap, for example answering with showSource.
        binding.emptyData.setOnClickListener { presenter.showAnalysisSource(CycleScreen.STATISTICS) }
        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    private fun initActivityLaunchers() {
        payWallLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            val paywallType = result.data?.getStringExtra("result_paywall_type")
            // paywallType is null when the paywall returned no data; the presenter still receives
            // the call.
            presenter.onPayWallResult(paywallType)
        }

        // The details and calendar edit launchers follow the same rule: only RESULT_OK reloads the
        // charts, and a cancel keeps the current ones.
        cycleDetailsLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                presenter.loadCharts()
            }
        }

        calendarEditLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                presenter.loadCharts()
            }
        }
    }

    override fun showLongestCycleLength(longestCycleLength: Int) {
        // Every call creates a fresh adapter sized by longestCycleLength, so charts added earlier
        // are gone until showCyclesChart adds them again. A tap on an item is passed to
        // presenter.showDalnoVik.
        chartsAdapter = DalnoVikAdapter(
            this,
            longestCycleLength,
            theme.isDark
        ) { presenter.showDalnoVik(it) }

        val chartLayoutManager = LinearLayoutManager(this)

        // The divider takes its colour from the theme's generalGrey4BackgroundColor attribute and
        // skips position 0.
        val divider = KegelProgress(
            this,
            0f,
            ThemeAttrs.getColorAttr(
                this,
                R.attr.generalGrey4BackgroundColor
            ),
            excludePositions = listOf(0)
        )

        // Only the last of the four spacing values is non-zero; the dimension is cut to whole
        // pixels, so 72.6 px becomes 72.
        val spacingInPxEnd = resources.getDimension(R.dimen.navigation_height_with_extra_padding)
        val spacingItemDecoration = SpacingItemDecoration(
            *intArrayOf(
                0,
                0,
                0,
                spacingInPxEnd.toInt()
            )
        )

        with(binding.rvCharts) {
            // A reload runs this again; the previous decorations and end listener go first.
            while (itemDecorationCount > 0) removeItemDecorationAt(0)
            clearOnScrollListeners()
            layoutManager = chartLayoutManager
            addItemDecoration(divider)
            addItemDecoration(spacingItemDecoration)
            adapter = chartsAdapter
        }

        // Keeps every visible chart in step with the shared horizontal scroll
        binding.horizontalScroll.setOnScrollChangedListener { scrollX, _, _, _ ->
            val start = chartLayoutManager.findFirstVisibleItemPosition()
            val end = chartLayoutManager.findLastVisibleItemPosition()
            (start..end).forEach { index ->
                val view = chartLayoutManager.findViewByPosition(index)
                if (view is DalnoVikView) {
                    view.scrollChart(scrollX)
                    chartsAdapter.setScrollOffset(scrollX)
                }
            }
        }

        // Tells the presenter when the last chart has become visible
        binding.rvCharts.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val lastVisibleItem = chartLayoutManager.findLastVisibleItemPosition()
                // count is the last index: with 10 items it is 9, and
                // presenter.onCyclesCountChanged(9) runs on each scroll state change while row 9
                // is visible. An empty adapter gives -1, which equals NO_POSITION, so the
                // presenter is then told -1.
                val count = chartsAdapter.itemCount - 1
                if (lastVisibleItem == count) presenter.onCyclesCountChanged(count)
            }
        })

        val headerViewType = DalnoVikAdapter.ViewType.HEADER.ordinal
        // At most one recycled header view is kept in the pool.
        binding.rvCharts.recycledViewPool.setMaxRecycledViews(headerViewType, 1)
    }

    override fun setCompareAvailable(isAvailable: Boolean) {
        binding.analysisCard.setAvailability(isAvailable)
    }

    override fun showCyclesChart(cyclesChartInfo: List<TagPeriods>) {
        // Cycles sent before showLongestCycleLength has run are dropped, not queued.
        if (::chartsAdapter.isInitialized) {
            chartsAdapter.addCycles(cyclesChartInfo)
        }
    }

    override fun showCompare(compareWhat: AnalysisItem?, compareWith: AnalysisItem?) {
        binding.analysisCard.bindCompare(compareWhat, compareWith)
    }

    override fun showCompareWithSource(
        compareWhat: AnalysisItem?,
        compareWith: AnalysisItem?,
        source: app.analytics7.AnalyticsSource
    ) {
        // The dialog's source goes back to the activity-side enum by constant name.
        val dialog = NoteAnalysisDialog.newInstance(compareWhat, compareWith, AnalyticsSource.valueOf(source.name))
        supportFragmentManager.beginTransaction()
            .add(dialog, dialog.javaClass.simpleName)
            .commit()

        // Registering again under the same key replaces the earlier listener, and it is tied to
        // this activity's lifecycle. Either item is null when its key is missing from the result
        // bundle; both are passed on as they are.
        supportFragmentManager.setFragmentResultListener(
            "note_analysis_dialog_request_key",
            this
        ) { _, result ->
            val compareWhatNew: AnalysisItem?
            val compareWithNew: AnalysisItem?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                compareWhatNew = result.getSerializable(
                    "note_analysis_dialog_result_compare_what",
                    AnalysisItem::class.java
                )
                compareWithNew = result.getSerializable(
                    "basal_temperature_edit_dialog_result_compare_with",
                    AnalysisItem::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                compareWhatNew =
                    result.getSerializable("note_analysis_dialog_result_compare_what") as AnalysisItem?

                @Suppress("DEPRECATION")
                compareWithNew =
                    result.getSerializable("basal_temperature_edit_dialog_result_compare_with") as AnalysisItem?
            }
            presenter.setComparison(compareWhatNew, compareWithNew)
        }
    }

    override fun showCompareHint() {
        // Makes the chart scroll area visible and animates the empty-data view out; showProgress
        // does the reverse.
        binding.horizontalScroll.visibility = View.VISIBLE
        binding.emptyData.animateVisibility(false)
    }

    override fun showProgress() {
        binding.horizontalScroll.visibility = View.GONE
        binding.emptyData.animateVisibility(true)
    }

    override fun showPayWall(payWallType: String) {
        // The paywall intent is built around a root intent that opens the MY_CYCLE tab.
        val intent = RootActivity.createIntent(this, RootTab.MY_CYCLE)
        val paywallIntent = ReviewPayWallActivity.createIntent(this, intent, payWallType)
        payWallLauncher.launch(paywallIntent)
    }

    override fun showSource(source: CycleScreen) {
        val intent = CalendarEditActivity.createIntent(this, source)
        calendarEditLauncher.launch(intent)
    }

    override fun showChart(chartInfo: TagPeriods, source: CycleDetailsSource) {
        val intent = PelviTorActivity.createIntent(this, chartInfo, source)
        cycleDetailsLauncher.launch(intent)
    }

    override fun showEmptyState() {
        // With nothing to analyse, the root screen opens with the ADD_NOTE_ANALYSIS action, and
        // finish() keeps Back from returning here.
        val intent = RootActivity.createIntent(this, CycleAction.ADD_NOTE_ANALYSIS)
        startActivity(intent)
        finish()
    }

    override fun showCompareEmpty() {
        // Does nothing before the adapter exists; otherwise it resets the horizontal scroll to x =
        // 0 and then clears the adapter's charts.
        if (::chartsAdapter.isInitialized) {
            binding.rvCharts.scrollTo(0, 0)
            binding.horizontalScroll.scrollTo(0, 0)
            chartsAdapter.clear()
        }
    }

    override fun showCompareLists(compareWhat: List<Tag>, compareWith: List<Tag>) {
        if (::chartsAdapter.isInitialized) {
            chartsAdapter.setComparison(compareWhat, compareWith)
        }
    }

    companion object {
        /**
         * source may be null, in which case onCreate falls back to ANALYTICS. The extra key must
         * match the one onCreate reads.
         */
        fun createIntent(context: Context, source: AnalyticsSource?): Intent {
            val intent = Intent(context, NoteAnalysisActivity::class.java)
            intent.putExtra("param.source", source)
            return intent
        }
    }
}

/*
 * Shows the details of one cycle as a list, with a subtitle in the toolbar, and passes every user
 * action to a Moxy presenter, which drives the screen back through the CycleDetailsView methods.
 * onCreate reads the cycle data and the source from the intent that createIntent builds, then
 * hands both to the presenter. The toolbar's navigation button and the back button do not close
 * the screen directly; they call the presenter. The screen closes through finishWithResult. A
 * calendar edit that returns RESULT_OK makes the presenter expand the details again.
 */
package com.gartavio.womancalendar.cycle.details.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import onboarding7.AppTheme
import base.BaseActivity
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.calendar.edit.ui.CalendarEditActivity
import com.gartavio.womancalendar.cycle.details.mvp.CycleDetailsPresenter
import com.gartavio.womancalendar.cycle.info.ui.SelneRoInfoActivity
import app.cycle3.TagPeriods
import com.gartavio.womancalendar.cycle.details.mvp.CycleDetailsView
import app.cycle.adapter.CycleItem
import app.cycle.adapter.CycleItemAdapter
import com.gartavio.womancalendar.cycle.details.CycleDetailsSource
import app.binding.AbstractToolbarListBinding as AcCycleDetailsBinding
import app.date.DateFormatter
import app.analytics.events.AnalyticsSource as CalendarEditSource
import injection.Injector
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import org.threeten.bp.LocalDate
import events.CycleSummarySource
import app.ui.SpacingItemDecoration
import app.ui.setStatusBarLight
import app.ui.utils.dpToPxInt

class PelviTorActivity : BaseActivity(), CycleDetailsView {

    /**
     * A Provider lets moxyPresenter build the presenter only when Moxy needs a new instance, so it
     * must be injected before the presenter is first read.
     */
    @Inject
    lateinit var presenterProvider: Provider<CycleDetailsPresenter>

    @Inject
    lateinit var theme: AppTheme
    private lateinit var binding: AcCycleDetailsBinding
    /**
     * The adapter is built when the activity is constructed, but its lambdas read presenter only
     * when an item is clicked, which is after onCreate has run.
     */
    private val adapter = CycleItemAdapter(
            onInfoRequested = {
                presenter.openCycleDetailsTab()
            },
            onLogPeriodRequested = {
                presenter.openCycleDetails()
            })

    private val presenter by moxyPresenter { presenterProvider.get() }
    private lateinit var calendarEditLauncher: ActivityResultLauncher<Intent>

    private fun getThemeRes(theme: AppTheme): Int {
        return if (theme.isDark)
            R.style.WomanCalendar_Theme_OriginDark
        else
            R.style.WomanCalendar_Theme_OriginLight
    }

    /**
     * The count both selects the plural form and fills the format argument, so 1 gives the
     * singular form of days and 5 gives the plural form.
     */
    private fun formatDays(day: Int): String {
        return resources.getQuantityString(R.plurals.days, day, day)
    }

    override fun showDetails(details: List<CycleItem>) {
        adapter.submitItems(details)
    }

    /**
     * RESULT_OK tells the caller that cycles changed; any other outcome reports RESULT_CANCELED.
     */
    override fun finishWithResult(isCyclesChanged: Boolean) {
        val resultCode = if (isCyclesChanged) RESULT_OK else RESULT_CANCELED
        setResult(resultCode)
        finish()
    }

    override fun openCalendarEdit(source: CalendarEditSource) {
        calendarEditLauncher.launch(CalendarEditActivity.createIntent(this, source))
    }

    override fun openCycleSummary(source: CycleSummarySource) {
        startActivity(SelneRoInfoActivity.createIntent(this, source))
    }

    /**
     * days is narrowed to Int before it is formatted, so a count above Int.MAX_VALUE would wrap.
     */
    override fun showCycleStarted(from: LocalDate, days: Long) {
        val formattedStart = DateFormatter.formatDateFull(this, from)
        val details = getString(R.string.cycle_details_cycle_started, formattedStart, formatDays(days.toInt()))
        binding.toolbar.subtitle = details
    }

    override fun showPeriod(from: LocalDate, to: LocalDate) {
        val period = DateFormatter.formatDateRange(this, from, to)
        binding.toolbar.subtitle = period
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to come first, because theme is read on the next line and the presenter
        // delegate depends on presenterProvider.
        Injector.inject(this)

        // The theme is set before super.onCreate so that the views created afterwards use the dark
        // or light style.
        setTheme(getThemeRes(theme))

        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        setStatusBarLight(!theme.isDark)
        binding = DataBindingUtil.setContentView(this, R.layout.ac_cycle_details)

        // From API 33 the typed overload is used. Older versions cast the result instead. If the
        // extra is missing, a RuntimeException stops the screen from starting.
        val chartInfo: TagPeriods = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(EXTRA_CHART_INFO, TagPeriods::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(EXTRA_CHART_INFO) as TagPeriods?
        } ?: throw RuntimeException("Cannot find info about cycle")

        val sourceName = getIntent().getStringExtra(EXTRA_SOURCE)
        // When the source extra is absent, STATISTICS is used. A name that matches no constant
        // makes valueOf throw IllegalArgumentException.
        val source = if (sourceName == null) CycleDetailsSource.STATISTICS else CycleDetailsSource.valueOf(sourceName)
        presenter.setCycleData(chartInfo, source)

        binding.toolbar.setNavigationOnClickListener {
            presenter.restoreExpandedState()
        }

        onBackPressedDispatcher.addCallback(this) {
            presenter.restoreExpandedState()
        }


        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@PelviTorActivity)
            // Adds 16dp of spacing below each item and none on the other sides.
            addItemDecoration(SpacingItemDecoration(0, 0, 0, 16.dpToPxInt()))
            adapter = this@PelviTorActivity.adapter
        }

        // The launcher is registered in onCreate because registration must happen before the
        // activity starts. Only RESULT_OK leads to expandDetails.
        calendarEditLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK)
                presenter.expandDetails()
        }
    }

    companion object {

        private const val EXTRA_CHART_INFO = "param_cycle_chart_info"
        private const val EXTRA_SOURCE = "param_source"

        /**
         * The source is stored by its enum name, which onCreate turns back into the constant with
         * valueOf.
         */
        fun createIntent(context: Context, chartInfo: TagPeriods, source: CycleDetailsSource): Intent {
            val intent = Intent(context, PelviTorActivity::class.java)
            intent.putExtra(EXTRA_CHART_INFO, chartInfo)
            intent.putExtra(EXTRA_SOURCE, source.name)
            return intent
        }
    }
}

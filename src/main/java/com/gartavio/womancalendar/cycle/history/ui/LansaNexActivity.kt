/*
 * Shows a history list of cycle charts with filter chips, a legend, a loading indicator and a
 * scroll-to-top button. A Moxy presenter drives the screen through the LansaNexView callbacks,
 * which rebuild the chips, switch the legend icons, toggle loading and submit chart items to the
 * adapter. Tapping a chart opens PelviTorActivity for a result, and a RESULT_OK return asks the
 * presenter to reload the charts. onCreate must inject first, then set the theme before
 * super.onCreate, and register the result launcher while the activity is still being created.
 */
package com.gartavio.womancalendar.cycle.history.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textview.MaterialTextView
import com.gartavio.womancalendar.R
import app.ui.setStatusBarLight
import app.util.setVisibilityAnimated as animateVisibility
import app.ui.helpers.dpToPx
import app.ui.utils.fadeBoolean
import app.cycle3.TagPeriods
import com.gartavio.womancalendar.cycle.details.CycleDetailsSource
import com.gartavio.womancalendar.cycle.details.ui.PelviTorActivity
import com.gartavio.womancalendar.cycle.history.mvp.LansaNexFilter
import com.gartavio.womancalendar.cycle.history.mvp.LansaNexPresenter
import app.history.view.LansaNexView
import lansanex.LansaNexItem
import ui.binding.AcLansaNexBinding
import app.binding.FilterItemBinding as ItemFilterChipBinding
import injection.Injector
import onboarding7.AppTheme
import javax.inject.Inject
import javax.inject.Provider
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter

class LansaNexActivity : MvpAppCompatActivity(), LansaNexView {

    @Inject
    lateinit var theme: AppTheme

    @Inject
    lateinit var presenterProvider: Provider<LansaNexPresenter>

    /**
     * Moxy creates the presenter lazily from the injected provider, so it must not be touched
     * before Injector.inject runs in onCreate.
     */
    private val presenter: LansaNexPresenter by moxyPresenter { presenterProvider.get() }

    /**
     * Each chart click passes its TagPeriods to openCycleDetails.
     */
    private val chartAdapter = LansaNexAdapter { openCycleDetails(it) }

    private lateinit var binding: AcLansaNexBinding

    private lateinit var cycleDetailsLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first because theme is lateinit and is read on the next line; reading it
        // earlier would throw.
        Injector.inject(this)
        // The theme is applied before super.onCreate so that it is in effect for the views
        // inflated afterwards.
        setTheme(theme.getThemeResId())
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setStatusBarLight(!theme.isDark)
        binding = DataBindingUtil.setContentView(this, R.layout.ac_cycle_history)
        binding.rvCharts.layoutManager = LinearLayoutManager(this)
        binding.rvCharts.adapter = chartAdapter
        binding.toolbar.setNavigationOnClickListener { onBackClicked() }

        // The threshold is in pixels, so at density 2 the button appears once the scroll passes 64
        // px.
        val elevation: Float = 32f.dpToPx()
        binding.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ -> onScrollChanged(elevation, scrollY) })
        binding.fabScrollToTop.setOnClickListener{ scrollToTop() }

        registerCycleDetailsLauncher()
    }

    private fun onBackClicked() {
        finish()
    }

    private fun onScrollChanged(elevation: Float, scrollY: Int) {
        if (scrollY > elevation) {
            binding.fabScrollToTop.show()
        } else {
            binding.fabScrollToTop.hide()
        }
    }

    private fun scrollToTop() {
        binding.scrollView.smoothScrollTo(0, 0)
    }

    private fun registerCycleDetailsLauncher() {
        // The launcher is registered during onCreate, since registerForActivityResult has to be
        // called before the activity is started.
        cycleDetailsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                presenter.reloadCharts()
            }
        }
    }

    /**
     * Rebuilds the chips from scratch and maps a checked chip back to its filter through the
     * chip's tag string.
     */
    fun ChipGroup.setupChips(
            items: List<ChipFilterItem>,
            preselectedItem: ChipFilterItem,
            onSelectionChanged: (LansaNexFilter) -> Unit
    ) {
        // Clearing first keeps repeated updateFilters calls from stacking duplicate chips.
        removeAllViews()

        val inflater = LayoutInflater.from(context)

        items.forEach { item ->
            val chipBinding = ItemFilterChipBinding.inflate(inflater, this, false)
            with(chipBinding.chip) {
                text = item.tag
                tag = item.tag
                // Each chip needs a unique id so that ChipGroup can track checked ids and
                // findViewById can resolve them.
                id = View.generateViewId()
                // Preselection uses ==, so it matches only when ChipFilterItem equality treats the
                // two separately mapped instances as equal.
                isChecked = item == preselectedItem
            }
            addView(chipBinding.chip)
        }

        // The listener is attached after the chips are added, so the initial checked state sends
        // no filter.
        setOnCheckedStateChangeListener { group, checkedIds ->
            val selectedTag = checkedIds.firstNotNullOfOrNull { id ->
                val chip = group.findViewById<Chip>(id) ?: return@firstNotNullOfOrNull null
                chip.tag as? String
            }

            // When nothing is checked, selectedTag is null and no item with a non-null tag
            // matches. With duplicate tags, the first matching item wins.
            items.firstOrNull { it.tag == selectedTag }?.filter
                ?.let(onSelectionChanged::invoke)
        }
    }

    /**
     * Puts the drawable at the start edge (left in LTR, right in RTL) at its intrinsic size.
     */
    private fun MaterialTextView.setLegendDrawable(@DrawableRes res: Int) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(
                /* start = */ ContextCompat.getDrawable(context, res),
                /* top = */ null,
                /* end = */ null,
                /* bottom = */ null
        )
    }

    private fun onFilterSelected(filter: LansaNexFilter) {
        presenter.setFilter(filter)
    }

    private fun openCycleDetails(chartInfo: TagPeriods) {
        cycleDetailsLauncher.launch(
            PelviTorActivity.createIntent(
                context = this,
                chartInfo = chartInfo,
                source = CycleDetailsSource.CYCLES_HISTORY
            )
        )
    }

    private fun AppTheme.getThemeResId() = when (this.isDark) {
        false -> R.style.WomanCalendar_Theme_OriginLight
        true -> R.style.WomanCalendar_Theme_OriginDark
    }

    override fun updateFilters(filters: List<LansaNexFilter>, preselectedFilter: LansaNexFilter) {
        binding.chipGroup.setupChips(
            items = filters.map { it.toChipFilter(this) },
            preselectedItem = preselectedFilter.toChipFilter(this),
            onSelectionChanged = ::onFilterSelected,
        )
    }

    override fun manageLoadingState(isLoading: Boolean) {
        // Shows or hides the progress view with a 250 ms animation.
        binding.pgLoading.animateVisibility(isLoading, 250L)
    }

    override fun updateLegend(hasPeriodInFertilityWindow: Boolean, hasJalreVik: Boolean) {
        binding.apply {
            // Both the fertile and ovulation legend icons switch to their smashed variants
            // together when a period falls in the fertility window.
            tvFertileLegend.setLegendDrawable(
                    if (hasPeriodInFertilityWindow) R.drawable.ic_fertile_smashed_cycle_history_legend
                    else R.drawable.ic_fertile_cycle_history_legend
            )
            tvOvulationLegend.setLegendDrawable(
                    if (hasPeriodInFertilityWindow) R.drawable.ic_ovu_smashed_cycle_history_legend
                    else R.drawable.ic_ovu_cycle_history_legend
            )
            tvLateLegend.isVisible = hasJalreVik
        }
    }

    override fun updateCharts(charts: List<LansaNexItem>) {
        // The card is faded in on every chart update before the new list is submitted.
        binding.cvCard.fadeBoolean(true, 300L)
        chartAdapter.submitList(charts)
    }

    companion object {

        /**
         * Builds a plain intent with no extras.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, LansaNexActivity::class.java)
        }
    }
}

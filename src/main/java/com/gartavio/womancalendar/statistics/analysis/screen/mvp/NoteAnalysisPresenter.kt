/*
 * Runs a tag-comparison analysis screen. On first attach it records a restriction action, then on
 * IO checks whether any tags exist, reads the longest cycle length and, if that is positive, loads
 * a chart of at most 8 cycles, pushing each result to the view on Main. The selected comparison
 * items are held here, and setComparison stores them only when the profile's premium check is
 * enabled, otherwise opening the "Analytics" paywall. showTags turns the selection into two tag
 * lists for the view. Many paths call requireProfile, which throws when no profile is returned.
 */
package com.gartavio.womancalendar.statistics.analysis.screen.mvp

import analysis.AnalysisItem
import app.analytics2.PillType
import app.analytics2.Tag
import app.analytics7.AnalyticsCompareEvent
import app.analytics7.AnalyticsEvent
import app.analytics7.AnalyticsSource
import app.analytics7.AnalyticsStartEvent
import app.analytics7.MarkEventsEvent
import com.gartavio.womancalendar.cycle.details.CycleDetailsSource as NoteAnalysisChartType
import app.charts.view.NorsaVanView
import app.dradario.UserProfile
import app.content2.TrackEventUseCase
import app.cycle3.TagPeriods
import app.cycle4.GetDalnoVikInfoKtUseCase
import app.cycle4.GetMaxCycleLengthUseCase as MaxCycleLengthUseCase
import app.library.HasAnyTagsUseCase
import app.profile.interactor.GetUserUseCase
import restriction.AddRestrictionActionUseCase
import app.analytics.events.AnalyticsSource as ScreenSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.MvpPresenter
import moxy.presenterScope

class NoteAnalysisPresenter(
    private val hasAnyTagsUseCase: HasAnyTagsUseCase,
    private val getProfileUseCase: GetUserUseCase,
    private val getDalnoVikInfoUseCase: GetDalnoVikInfoKtUseCase,
    private val getMaxCycleLengthUseCase: MaxCycleLengthUseCase,
    private val addRestrictionActionUseCase: AddRestrictionActionUseCase,
    private val trackEventUseCase: TrackEventUseCase
) : MvpPresenter<NorsaVanView>() {

    companion object {
        /**
         * Upper limit of cycles asked for in each chart query; the skip count is passed alongside
         * it.
         */
        private const val CYCLES_FOR_PERIOD = 8
        /**
         * Paywall feature key; onPayWallResult compares the returned type with it to decide
         * whether the purchase was for this screen.
         */
        private const val CHART_PAID_FEATURE = "Analytics"
    }

    /**
     * Either side may be null; when both are null, showTags sends two empty lists.
     */
    private var compareWhat: AnalysisItem? = null
    private var compareWith: AnalysisItem? = null
    private var source = AnalyticsSource.ANALYTICS
    /**
     * When false, showTags treats both selections as absent.
     */
    private var compareEnabled = true

    /**
     * Tracks a start event on every call, and for premium users with tags opens the compare view
     * with nothing preselected.
     */
    private fun updateAvailability(isAnalysisAvailable: Boolean) {
        trackEventUseCase.executeOrDefault(AnalyticsStartEvent(source), null)
        if (isAnalysisAvailable && requireProfile().isPremiumCheckEnabled) {
            viewState.showCompareWithSource(null, null, source)
        }
    }

    private fun updateAnalysisState() {
        // The tag check runs on IO, and the results are handed to the view on Main.
        presenterScope.launch(Dispatchers.IO) {
            val isAnalysisAvailable = hasAnyTagsUseCase.executeOrDefault(null, false)
            withContext(Dispatchers.Main) {
                viewState.setCompareAvailable(isAnalysisAvailable)
                updateAvailability(isAnalysisAvailable)
            }
        }
    }

    private fun showTags() {
        // Example: compareWhat with tag ALL and compareWith null give [TODAY_PILL, YESTERDAY_PILL]
        // and an empty list.
        val tagWhat = if (compareEnabled) compareWhat?.tag else null
        val tagWith = if (compareEnabled) compareWith?.tag else null

        // Sending empty lists rather than returning silently makes the view drop lists shown for
        // an earlier selection.
        if (tagWhat == null && tagWith == null) {
            val emptyList = emptyList<Tag>()
            viewState.showCompareLists(emptyList, emptyList)
            return
        }

        val listTagWhat = mutableListOf<Tag>()
        val listTagWith = mutableListOf<Tag>()

        tagWhat?.let { expandTag(it, listTagWhat) }
        tagWith?.let { expandTag(it, listTagWith) }

        viewState.showCompareLists(listTagWhat, listTagWith)
    }

    fun trackInfoOpened() {
        trackEventUseCase.executeOrDefault(MarkEventsEvent(), null)

        viewState.showEmptyState()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Both loaders below start coroutines, so the AnalyticsEvent is tracked before their
        // results arrive.
        addRestrictionActionUseCase.execute(null, null)
        updateAnalysisState()
        initCharts {}

        trackEventUseCase.executeOrDefault(AnalyticsEvent(), null)
    }

    /**
     * Unlike setComparison, clearing needs no premium check; the view then gets null items and
     * empty tag lists.
     */
    fun resetComparison() {
        compareWhat = null
        compareWith = null

        trackEventUseCase.executeOrDefault(AnalyticsCompareEvent(AnalyticsCompareEvent.Action.RESET, source.analyticsName), null)

        addRestrictionActionUseCase.execute(null, null)
        viewState.showCompare(compareWhat, compareWith)
        showTags()
    }

    fun showDalnoVik(dalnoVikInfo: TagPeriods) {
        viewState.showChart(dalnoVikInfo, NoteAnalysisChartType.STATISTICS)
    }

    /**
     * The cycle query starts only after a positive longest length is found; an exception is
     * printed, and onCompleted is then not run.
     */
    private fun initCharts(onCompleted: () -> Unit) {
        presenterScope.launch(Dispatchers.IO) {
            try {
                val maxCycleLength = getMaxCycleLengthUseCase.executeOrDefault(null, 0)
                withContext(Dispatchers.Main) {
                    // Example: a length of 28 shows the hint and 28, then queries without skipping
                    // cycles; 0 shows only progress.
                    when (maxCycleLength > 0) {
                        true -> {
                            with(viewState) {
                                showCompareHint()
                                showLongestCycleLength(maxCycleLength)
                            }
                            queryCyclesData(0, onCompleted)
                        }
                        else -> {
                            viewState.showProgress()
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun loadCharts() {
        viewState.showCompareEmpty()
        // refreshIfReady runs once the cycles chart is shown, so an existing selection gets its
        // tag lists again.
        initCharts { refreshIfReady() }
    }

    fun showAnalysisSource(source: ScreenSource) {
        viewState.showSource(source)
    }

    fun setSource(source: AnalyticsSource) {
        this.source = source
    }

    fun onCyclesCountChanged(cyclesInfoCount: Int) {
        // The count becomes the skip offset; at most 8 cycles are still requested.
        queryCyclesData(skippedCyclesCount = cyclesInfoCount) {}
    }

    fun setComparison(compareWhat: AnalysisItem?, compareWith: AnalysisItem?) {
        val profile = requireProfile()

        // Without the premium check the stored selection stays unchanged and only the paywall
        // opens.
        when {
            profile.isPremiumCheckEnabled -> {
                this.compareWhat = compareWhat
                this.compareWith = compareWith

                addRestrictionActionUseCase.execute(null, null)
                viewState.showCompare(compareWhat, compareWith)
                showTags()
            }
            else -> viewState.showPayWall(CHART_PAID_FEATURE)
        }
    }

    fun showCompareCharts(compareWhat: AnalysisItem?, compareWith: AnalysisItem?) {
        val profile = requireProfile()

        when {
            profile.isPremiumCheckEnabled -> {
                // An empty selection counts as a fresh start of comparison and is tracked as such.
                if (compareWhat == null && compareWith == null) {
                    trackEventUseCase.executeOrDefault(AnalyticsStartEvent(source), null)
                }
                viewState.showCompareWithSource(compareWhat, compareWith, source)
            }
            else -> viewState.showPayWall(CHART_PAID_FEATURE)
        }
    }

    private fun refreshIfReady() {
        val profile = requireProfile()

        if (profile.isPremiumCheckEnabled && (compareWhat != null || compareWith != null)) {
            showTags()
        }
    }

    fun onPayWallResult(payWallType: String?) {
        val isPaid = payWallType == CHART_PAID_FEATURE

        // Availability is refreshed for any result, paid or not.
        updateAnalysisState()

        val profile = requireProfile()
        // The compare view opens with nothing preselected only when the result matches the paywall
        // key and the profile now passes the premium check.
        if (profile.isPremiumCheckEnabled && isPaid) {
            showCompareCharts(null, null)
        }
    }

    // The ALL pill tag is shown as both today's and yesterday's pill
    private fun expandTag(tag: Tag, tags: MutableList<Tag>) {
        // The early return keeps ALL itself out of the list; any other tag is added once,
        // unchanged.
        if (tag == PillType.ALL) {
            tags.add(PillType.TODAY_PILL)
            tags.add(PillType.YESTERDAY_PILL)
            return
        }

        tags.add(tag)
    }

    private fun queryCyclesData(skippedCyclesCount: Int, onCompleted: () -> Unit) {
        // Limited takes the cycle limit and the number of cycles to skip.
        val filter = GetDalnoVikInfoKtUseCase.ChartFilter.Limited(CYCLES_FOR_PERIOD, skippedCyclesCount)
        presenterScope.launch(Dispatchers.IO) {
            try {
                val cyclesChartInfo: List<TagPeriods> = getDalnoVikInfoUseCase.executeOrDefault(filter, emptyList())
                withContext(Dispatchers.Main) {
                    viewState.showCyclesChart(cyclesChartInfo)
                    // The callback runs on Main after the chart is shown, so follow-up work sees
                    // the new chart.
                    onCompleted.invoke()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The exception is not caught by any caller here, so a missing profile ends the calling path.
     */
    private fun requireProfile(): UserProfile =
        getProfileUseCase.execute(null, null) ?: throw RuntimeException("Profile can't be null")
}

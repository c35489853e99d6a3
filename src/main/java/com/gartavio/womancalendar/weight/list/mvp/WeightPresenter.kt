/*
 * Drives the weight monitor screen: the first attach reads the unit setting, loads the whole
 * weight history and opens the editor if an add action was queued. History loads and deletes run
 * through RxJava on the io scheduler and deliver on the main thread, while the chart and reminder
 * state load in presenterScope coroutines. A non-empty history triggers a chart load, and the
 * chart's returned start and end dates become dateRange. Cycle swipes also overwrite dateRange,
 * and later reloads that pass no date reuse it.
 */
package com.gartavio.womancalendar.weight.list.mvp

import analytics.TrackEventUseCase
import reminder.GetReminderUseCase
import ui.weight.WeightView
import app.weight.format.WeightAction
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import moxy.MvpPresenter
import moxy.presenterScope
import org.threeten.bp.LocalDate
import notification.permission.IsNotificationAndAlarmAllowedUseCase
import app.onboarding4.GetWeightMetricSystemAction
import weight2.WeightHistoryUseCase
import weight.chart.GetChartWeightsUseCase
import weight2.RemoveWeightUseCase
import weight.WeightEntity
import weight.ScreenSource
import analytics.weightmonitor.WeightMonitorActionEvent
import analytics.weightmonitor.WeightMeasurementEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WeightPresenter(
    private val trackEventUseCase: TrackEventUseCase,
    private val getReminderUseCase: GetReminderUseCase,
    private val removeWeightUseCase: RemoveWeightUseCase,
    private val getAllWeightsUseCase: WeightHistoryUseCase,
    private val getChartWeightsUseCase: GetChartWeightsUseCase,
    private val checkMetricSystemUseCase: GetWeightMetricSystemAction,
    private val isNotificationsEnabledUseCase: IsNotificationAndAlarmAllowedUseCase,
) : MvpPresenter<WeightView>() {

    /**
     * Holds the Rx subscriptions from loadWeights and deleteWeight so that onDestroy can dispose
     * of them together.
     */
    private val disposables = CompositeDisposable()
    /**
     * Set through setPendingAction and read only in onFirstViewAttach; of the possible values,
     * only ADD has an effect.
     */
    private var pendingAction: WeightAction? = null

    /**
     * Starts as today to today, and is then overwritten by swipes and by the dates each loaded
     * chart reports. It is the chart range used when loadWeights gets no date.
     */
    private var dateRange: Pair<LocalDate, LocalDate> = Pair(LocalDate.now(), LocalDate.now())
    private var isMetricSystem: Boolean = true

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        isMetricSystem = checkMetricSystemUseCase.executeNonNull(null, true)
        viewState.setMetricSystem(isMetricSystem)
        loadWeights(LocalDate.now())

        // Runs once the load has been requested but before it completes, so the editor can open
        // before the list arrives.
        dispatchPendingAction()
    }

    override fun attachView(view: WeightView?) {
        super.attachView(view)
        // Queried again on every attach, not just the first, so each return to the screen re-reads
        // the reminder and notification permission.
        subscribeReminderState()
    }

    private fun subscribeReminderState() {
        presenterScope.launch {
            withContext(Dispatchers.IO) {
                getReminderUseCase.execute(11).map {
                    // Checked on the io thread; the reminder counts as active only if
                    // notifications are also allowed. No stored reminder shows it as inactive.
                    val isNotificationsEnabled = isNotificationsEnabledUseCase.executeNonNull(null, true)
                    it != null && it.isActive && isNotificationsEnabled
                }
            }.onSuccess {
                viewState.setActive(it)
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    private fun updateChart(range: GetChartWeightsUseCase.RangeRequest) {
        // The chart loads on this background coroutine; dateRange and view calls switch back to
        // Main.
        presenterScope.launch(Dispatchers.Default) {
            try {
                val chartItem = getChartWeightsUseCase.executeForResult(range).getOrThrow()
                withContext(Dispatchers.Main) {
                    dateRange = dateRange.copy(first = chartItem.startDate, second = chartItem.endDate)
                    viewState.showChart(chartItem)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * A non-null date asks for the chart around that date, and null reuses dateRange. For example,
     * after a swipe stores a cycle, a later delete redraws that same cycle.
     */
    private fun loadWeights(date: LocalDate?) {
        val disposable = getAllWeightsUseCase.execute(null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ weightEntities ->
                if (weightEntities.isEmpty()) {
                    // An empty history keeps the loading state and skips both the chart and the
                    // list updates.
                    viewState.showLoading()
                } else {
                    updateChart(
                        date?.let { GetChartWeightsUseCase.RangeRequest.Current(it) }
                            ?: GetChartWeightsUseCase.RangeRequest.CurrentRange(dateRange.first, dateRange.second)
                    )
                    viewState.hideLoading()
                    viewState.showWeights(weightEntities)
                }
            }, {
                // On error, the screen falls back to the loading state.
                it.printStackTrace()
                viewState.showLoading()
            })
        disposables.add(disposable)
    }

    private fun dispatchPendingAction() {
        when (pendingAction) {
            WeightAction.ADD ->
                openWeightEditor()
            else -> return
        }
    }

    private fun openWeightEditor() {
        // A null id opens the editor without an existing entry, whereas onWeightEdit passes the
        // entry's id.
        viewState.selectWeight(null)
    }

    fun onWeightAdded() {
        loadWeights(null)
        viewState.showError()
    }

    fun onWeightEdit(weight: WeightEntity) {
        viewState.selectWeight(weight.id)
    }

    fun onEditCancelled() {
        loadWeights(null)
        viewState.showEmpty()
    }

    fun deleteWeight(weight: WeightEntity) {
        val disposable = removeWeightUseCase.execute(weight)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The event is tracked only after removal succeeds; the list and chart are then
                // reloaded for the stored range.
                trackEventUseCase.execute(
                    WeightMeasurementEvent(
                        "Delete",
                        weight.value,
                        ScreenSource.WEIGHT_MONITOR.getAnalyticsName()
                    )
                )
                loadWeights(null)
            }) { it.printStackTrace() }
        disposables.add(disposable)
    }

    override fun onDestroy() {
        // Disposing here stops pending Rx callbacks from reaching the view after destroy.
        disposables.clear()
        super.onDestroy()
    }

    fun onAddWeightClick() {
        openWeightEditor()
    }

    fun onNextCycle(startDate: LocalDate, endDate: LocalDate) {
        // The swipe's range is stored first so a dateless reload uses it. The chart then requests
        // the cycle after endDate and, on success, replaces dateRange with the dates it returned.
        dateRange = dateRange.copy(first = startDate, second = endDate)
        updateChart(GetChartWeightsUseCase.RangeRequest.Next(endDate))
        trackEventUseCase.execute(WeightMonitorActionEvent("Swipe cycle"))
    }

    fun onPreviousCycle(startDate: LocalDate, endDate: LocalDate) {
        dateRange = dateRange.copy(first = startDate, second = endDate)
        // Same flow as onNextCycle, but the request is anchored on startDate to reach the earlier
        // cycle.
        updateChart(GetChartWeightsUseCase.RangeRequest.Prev(startDate))
        trackEventUseCase.execute(WeightMonitorActionEvent("Swipe cycle"))
    }

    fun onCalendarOpen() {
        viewState.showContent()
    }

    fun onUpClick() {
        trackEventUseCase.execute(WeightMonitorActionEvent("Up"))
    }

    fun setPendingAction(action: WeightAction) {
        pendingAction = action
    }
}

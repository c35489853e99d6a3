/*
 * A Moxy presenter for the basal temperature list screen. It loads every stored temperature with
 * RxJava on the io scheduler and, when the list is not empty, loads a chart for a cycle range
 * through coroutines. cycleRange is shared state: chart results and cycle swipes overwrite it, and
 * reloads without a date reuse it. A reminder subscription, renewed on every attachView, switches
 * the chart's active state. The CompositeDisposable is disposed in onDestroy.
 */
package com.gartavio.womancalendar.basal.list.mvp

import ui.basaltemp.ItemAction
import event.Event as ActionEvent
import event.Event as NamedEvent
import app.basal2.DeleteBasalTemperatureUseCase
import app.basal2.GetAllBasalTemperaturesUseCase
import zalvotia.GetChartBasalTemperaturesUseCase
import zalvotia.BasalTemperatureEntity
import zalvotia.ScreenType
import weight.list.mvp.WeightView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.onboarding4.GetWeightMetricSystemAction
import moxy.MvpPresenter
import moxy.presenterScope
import notification.permission.IsNotificationAndAlarmAllowedUseCase
import org.threeten.bp.LocalDate
import app.reminder.interactor.ReminderByTypeUseCase
import app.meta.SettingsBase as Reminder
import analytics.TrackEventUseCase

class BasalTemperatureListPresenter(
    private val trackEventUseCase: TrackEventUseCase,
    private val getReminderUseCase: ReminderByTypeUseCase,
    private val checkMetricSystemUseCase: GetWeightMetricSystemAction,
    private val isNotificationsEnabledUseCase: IsNotificationAndAlarmAllowedUseCase,
    private val removeBasalTemperatureUseCase: DeleteBasalTemperatureUseCase,
    private val getAllBasalTemperaturesUseCase: GetAllBasalTemperaturesUseCase,
    private val getChartBasalTemperaturesUseCase: GetChartBasalTemperaturesUseCase,
    ): MvpPresenter<WeightView>() {

    private val disposables = CompositeDisposable()
    /**
     * Kept so that observeReminderState can remove the previous subscription before adding a new
     * one; CompositeDisposable.remove also disposes it.
     */
    private var reminderDisposable: Disposable? = null
    /**
     * Starts as today to today and is replaced by each chart result and each swipe.
     */
    private var cycleRange = Pair(LocalDate.now(), LocalDate.now())
    private var isMetricSystem = true
    /**
     * Consumed once, in onFirstViewAttach, by handleAction.
     */
    private var pendingAction: ItemAction? = null

    private fun onTemperatureDeleted(temperature: BasalTemperatureEntity) {
        trackEventUseCase.execute(ActionEvent("Delete", temperature.value, ScreenType.BASAL_TEMPERATURE_TRACKER.analyticsName))
        loadTemperatures()
    }

    private fun printError(e: Throwable) {
        e.printStackTrace()
    }

    /**
     * With a date the chart asks for the cycle holding that date; without one it asks for the
     * stored cycleRange.
     */
    private fun loadTemperatures(date: LocalDate? = null) {
        val disposable = getAllBasalTemperaturesUseCase.execute(null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onTemperaturesLoaded(date,it) },
                {onLoadError(it)}
            )

        disposables.add(disposable)

    }

    private fun updateChart(params: GetChartBasalTemperaturesUseCase.RangeRequest) {
        // The chart is fetched on IO. Its start and end dates replace cycleRange on the main
        // thread before the chart is shown, and any exception is only printed.
        presenterScope.launch(Dispatchers.IO) {
            try {
                val item = getChartBasalTemperaturesUseCase.execute(params).getOrThrow()
                withContext(Dispatchers.Main) {
                    cycleRange = cycleRange.copy(item.startDate, item.endDate)
                    viewState.showChartItem(item)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun onLoadError(e: Throwable) {
        e.printStackTrace()
        viewState.showProgress()
    }

    private fun onTemperaturesLoaded(date: LocalDate?, temperatures: List<BasalTemperatureEntity>) {
        if (temperatures.isEmpty())
            viewState.showProgress()
        else{
            updateChart(
                if(date != null)
                    GetChartBasalTemperaturesUseCase.RangeRequest.Current(date)
                else
                    GetChartBasalTemperaturesUseCase.RangeRequest.CurrentRange(cycleRange.first, cycleRange.second))

            viewState.showEmptyState()
            viewState.showTemperatures(temperatures)
        }
    }

    private fun observeReminderState() {
        reminderDisposable?.let { disposables.remove(it) }
        // Each emission becomes true only when the reminder is active and notifications are
        // allowed. Completion of the stream marks the chart inactive.
        val disposable = getReminderUseCase.execute(16)
            .map { isReminderActiveAndNotificationsEnabled(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { updateChartVisibility(it) },
                { onError(it) },
                { hideChart() }
            )

        reminderDisposable = disposable
        disposables.add(disposable)
    }

    private fun onError(e: Throwable) {
        e.printStackTrace()
    }

    private fun hideChart() {
        viewState.showChartActive(false)
    }

    private fun updateChartVisibility(visible: Boolean) {
        viewState.showChartActive(visible)
    }

    private fun isReminderActiveAndNotificationsEnabled(reminder: Reminder): Boolean {
        val isNotificationsEnabled = isNotificationsEnabledUseCase.executeNonNull(null, true)
        return reminder.isActive && isNotificationsEnabled
    }

    /**
     * ADD is the only action handled. pendingAction is cleared afterwards so the action runs at
     * most once.
     */
    private fun handleAction() {
        pendingAction?.let { action ->
            when (action) {
                ItemAction.ADD -> {
                    clearSelection()
                }
            }
        }
        pendingAction = null
    }

    private fun clearSelection() {
        // A null id clears the selection; selectTemperature passes the entity's id instead.
        viewState.showWeightRemoved(null)
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // The unit system is read once, on the first attach, and pushed to the view.
        isMetricSystem = checkMetricSystemUseCase.executeNonNull(null, true)
        viewState.showMetricSystem(isMetricSystem)
        // Passing today makes the chart open on the cycle that contains today.
        loadTemperatures(LocalDate.now())
        handleAction()
    }

    override fun attachView(view: WeightView?) {
        super.attachView(view)
        // This runs on every attach, and replaces the previous reminder subscription.
        observeReminderState()
    }

    fun resetSelection() {
        clearSelection()
    }

    fun selectTemperature(temperature: BasalTemperatureEntity) {
        viewState.showWeightRemoved(temperature.id)
    }

    fun refresh() {
        loadTemperatures()
        viewState.showError()
    }

    fun deleteTemperature(temperature: BasalTemperatureEntity) {
        // After a successful delete, the event is tracked and the list and chart are reloaded;
        // errors are only printed.
        val disposable = removeBasalTemperatureUseCase.execute(temperature)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onTemperatureDeleted(temperature) },
                { printError(it) }
            )

        disposables.add(disposable)
    }

    fun trackUpClick() {
        trackEventUseCase.execute(NamedEvent("Up"))
    }

    fun setPendingAction(pendingAction: ItemAction?) {
        this.pendingAction = pendingAction
    }

    fun onCycleSwipedForward(startDate: LocalDate, endDate: LocalDate) {
        // The swiped range is stored first. The Next request is made from its end date, and the
        // chart result then overwrites cycleRange with the range it returns.
        cycleRange = cycleRange.copy(startDate, endDate)
        updateChart(
            GetChartBasalTemperaturesUseCase.RangeRequest.Next(endDate)
        )
        trackEventUseCase.execute(NamedEvent("Swipe cycle"))
    }

    fun onCycleSwipedBackward(startDate: LocalDate, endDate: LocalDate) {
        cycleRange = cycleRange.copy(startDate, endDate)
        // The backward swipe asks for the cycle before the given start date.
        updateChart(GetChartBasalTemperaturesUseCase.RangeRequest.Prev(startDate))
        trackEventUseCase.execute(NamedEvent("Swipe cycle"))
    }

    fun hideDialog() {
        viewState.showLoadingComplete()
    }

    fun onCalendarClosed() {
        // Reloads without a date, so the chart uses the stored cycleRange.
        loadTemperatures()
        viewState.hideProgress()
    }
}

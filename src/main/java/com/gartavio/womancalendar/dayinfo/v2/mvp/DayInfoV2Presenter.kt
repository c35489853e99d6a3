/*
 * Loads cycle information for the selected date and pushes it to the view. It reloads when the
 * selected date changes or when the prediction-update stream reports a CYCLE change. Each load
 * runs the lookup on Dispatchers.Default and then switches to Main. Only the most recently started
 * load stores its result in cycleInfo and calls showCycleInfo. openCalendar reuses that cached
 * cycleInfo, and onFirstViewAttach starts the first load and the update subscription.
 */
package com.gartavio.womancalendar.dayinfo.v2.mvp

import source.ViewSource
import usecase.CycleInfo
import usecase.FindDayOfCycleUseCase
import dayinfoevent.TrackEvent
import analytics.TrackEventUseCase
import dayinfo.CycleStatus
import dayinfo.DayInfoV2Contract
import update.UpdateType
import prediction.SubscribeToUpdatePredictionUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.awaitSingleOrNull
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import moxy.MvpPresenter
import moxy.presenterScope
import org.threeten.bp.LocalDate

class DayInfoV2Presenter(
  private val subscribeToUpdatePredictionUseCase: SubscribeToUpdatePredictionUseCase,
  private val findDayOfCycleUseCase: FindDayOfCycleUseCase,
  private val trackEventUseCase: TrackEventUseCase,
) : MvpPresenter<DayInfoV2Contract>() {

  private var selectedDate: LocalDate = LocalDate.now()
  private var cycleInfo: CycleInfo? = null
  /**
   * Incremented by each load. When a load finishes, it compares its own number with this counter
   * to learn whether a newer load has started since.
   */
  private var cycleInfoRequest = 0

  private var predictionsJob: Job? = null

  private fun subscribeToUpdatePredictions() {
    // Cancels any earlier subscription so that only one collector handles updates at a time.
    predictionsJob?.cancel()

    predictionsJob = subscribeToUpdatePredictionUseCase.execute(Unit)
      .onEach { updateType -> handleUpdateType(updateType) }
      .catch { emitAll(emptyFlow()) }
      .launchIn(presenterScope)
  }

  private fun updateCycleInfo(onUpdated: () -> Unit = {}) {
    // Captured before launching, so the result is shown against the date it was computed for, even
    // if selectedDate changes while the lookup runs.
    val requestedDate = selectedDate
    val request = ++cycleInfoRequest
    presenterScope.launch(Dispatchers.Default) {
      val updatedCycleInfo = findDayOfCycleUseCase.execute(FindDayOfCycleUseCase.Params(requestedDate)).awaitSingleOrNull()

      withContext(Dispatchers.Main) {
        // Drops a stale result but still runs onUpdated. For example, if loads 1 and 2 both start,
        // load 1 finishes after cycleInfoRequest has become 2, so it leaves cycleInfo and the view
        // untouched.
        if (request != cycleInfoRequest) {
          onUpdated()
          return@withContext
        }
        cycleInfo = updatedCycleInfo
        val cyclesCount = updatedCycleInfo?.cycleStat()?.cyclesCount()
        // The expected period day is computed only when at least one cycle is recorded; otherwise
        // it is null. Both it and the cycle day are sent with one added, so a cycleDay of 0 is
        // shown as 1.
        val periodExpectedDay = if (cyclesCount != null && cyclesCount > 0) {
          updatedCycleInfo?.cycleStat()?.cycleDayWhenPeriodExpected(updatedCycleInfo.cycleDay())?.plus(1)
        } else {
          null
        }

        // The fourth argument is true only when the requested date is after today.
        viewState.showCycleInfo(
          requestedDate,
          updatedCycleInfo?.cycleDay()?.plus(1),
          periodExpectedDay,
          requestedDate.isAfter(LocalDate.now()),
          updatedCycleInfo?.cycleLength(),
          updatedCycleInfo?.periodLength()
        )
        onUpdated()
      }
    }
  }

  private fun handleUpdateType(updateType: UpdateType) {
    if (updateType == UpdateType.CYCLE) {
      updateCycleInfo()
    }
  }

  fun openCalendar() {
    trackEventUseCase.trackWithDefault(TrackEvent(TrackEvent.Type.CALENDAR), null)
    // Before any load has finished, the calendar opens with cycle length 0 and a null cycle day.
    viewState.showCalendar(
      selectedDate,
      cycleInfo?.cycleLength() ?: 0,
      cycleInfo?.cycleDay(),
      ViewSource.CALENDAR
    )
  }
  fun setSelectedDate(selectedDate: LocalDate) {
    // Choosing the same date again does nothing, so no redundant load is started.
    if (this.selectedDate != selectedDate) {
      this.selectedDate = selectedDate
      updateCycleInfo {
        viewState.showCycleStatus(CycleStatus.OPEN)
      }
      // The view receives the new date at once, while its cycle info arrives later from the
      // asynchronous load.
      viewState.showSelectedDate(selectedDate)
    }
  }
  fun showState(state: CycleStatus){
    viewState.showCycleStatus(state)
  }
  override fun onDestroy() {
    predictionsJob?.cancel()
    super.onDestroy()
  }

  override fun onFirstViewAttach() {
    super.onFirstViewAttach()

    // The first load also sets the cycle status to OPEN once it completes.
    updateCycleInfo {
      viewState.showCycleStatus(CycleStatus.OPEN)
    }
    subscribeToUpdatePredictions()
  }
}

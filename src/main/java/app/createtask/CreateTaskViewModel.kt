/*
 * Backs a screen that creates a new task or edits or deletes an existing one, keeping all form
 * fields in an Orbit container state. Each public handler runs as an intent that either changes
 * the state through reduce or posts a one-off event for the screen. At startup, a real instance id
 * loads that instance and its series into the state. The save and delete paths all follow the same
 * order: set isSaving, call one use case, track analytics on success, then finishSaving clears the
 * flag and reports success or a warning.
 */
package app.createtask

import androidx.lifecycle.ViewModel
import org.orbitmvi.orbit.syntax.Syntax as ContainerProxy
import org.orbitmvi.orbit.ContainerHost
import analytics.TrackEventUseCase
import analytics.events.AnalyticsRepeatScope
import analytics.events.AnalyticsTaskScope
import analytics.events.TaskCreatedEvent
import analytics.events.TaskDeletedEvent
import analytics.events.TaskUpdatedEvent
import dailytask.interactor.CreateTaskSeriesUseCase
import dailytask.interactor.DeleteTaskUseCase
import dailytask.interactor.EditTaskSeriesInfoUseCase
import dailytask.interactor.EditTaskUseCase
import dailytask.interactor.GetSeriesUseCase
import dailytask.interactor.GetTaskInstanceUseCase
import dailytasks.model.EditScope
import dailytasks.model.RepeatType
import dailytasks.model.TaskSeriesEntity
import selfcare.mvi.createStore
import org.threeten.bp.LocalDate

internal class CreateTaskViewModel(
  selectedDate: LocalDate,
  taskInstanceId: Int,
  private val createTaskSeriesUseCase: CreateTaskSeriesUseCase,
  private val getTaskInstanceUseCase: GetTaskInstanceUseCase,
  private val getTaskSeriesUseCase: GetSeriesUseCase,
  private val editTaskSeriesInfoUseCase: EditTaskSeriesInfoUseCase,
  private val editTaskUseCase: EditTaskUseCase,
  private val deleteTaskUseCase: DeleteTaskUseCase,
  private val trackEventUseCase: TrackEventUseCase,
) : ViewModel(), ContainerHost<CreateTaskState, CreateTaskEvent> {
  /**
   * Both date and endDate start at selectedDate, so the end date never begins before the start
   * date.
   */
  override val container = createStore<CreateTaskState, CreateTaskEvent>(
    initialState = CreateTaskState(
      date = selectedDate,
      endDate = selectedDate,
      editedInstanceId = taskInstanceId,
    ),
    onCreate = {
      // -1 marks a new task, there is nothing to load
      if (taskInstanceId != -1) {
        loadTask(taskInstanceId)
      }
    },
  )

  fun onCloseRequested() = intent {
    postSideEffect(CreateTaskEvent.Close)
  }

  fun onNameChanged(name: String) = intent {
    // Caps the name at its first 100 characters, so a 120-character input keeps only the first
    // 100; whitespace is not trimmed here.
    val trimmedName = name.take(100)
    reduce { state.copy(name = trimmedName) }
  }

  fun onColorSelected(colorKey: String) = intent {
    reduce { state.copy(colorKey = colorKey) }
  }

  fun onIconSelected(iconKey: String) = intent {
    reduce { state.copy(iconKey = iconKey) }
  }

  fun onDateSelected(date: LocalDate) = intent {
    // Moves the end date forward when the new start passes it: with endDate day 5 and a new date
    // day 10, endDate becomes day 10, while a new date of day 3 leaves it at day 5.
    val newEndDate = maxOf(state.endDate, date)
    reduce { state.copy(date = date, endDate = newEndDate) }
  }

  fun onEndDateSelected(endDate: LocalDate) = intent {
    reduce { state.copy(endDate = endDate) }
  }

  fun onRepeatSelected(repeatType: RepeatType) = intent {
    reduce {
      // Choosing NONE always switches the end date off; any other type keeps whatever the flag was
      // before.
      state.copy(
        repeatType = repeatType,
        isEndDateEnabled = state.isEndDateEnabled && repeatType != RepeatType.NONE,
      )
    }
  }

  fun onRepeatEndsSelected(isEndDateEnabled: Boolean) = intent {
    reduce { state.copy(isEndDateEnabled = isEndDateEnabled) }
  }

  fun onCreateClicked() = intent {
    // Ignores taps while a write is in flight, so a double tap cannot start two use case calls.
    if (state.isSaving) {
      return@intent
    }

    if (state.name.isBlank()) {
      postSideEffect(CreateTaskEvent.ShowWarning(WarningType.EMPTY_NAME))
      return@intent
    }

    if (state.iconKey == null) {
      postSideEffect(CreateTaskEvent.ShowWarning(WarningType.EMPTY_ICON))
      return@intent
    }

    // With no loaded series this is a new task; a non-repeating task is edited directly; a
    // repeating one writes only its name, icon and color when its repeat settings are unchanged,
    // otherwise the user is asked to confirm first.
    val series = state.series
    if (series == null) {
      createTask()
      return@intent
    }

    if (series.repeatType == RepeatType.NONE) {
      saveTask()
      return@intent
    }

    if (isSameSeries(series)) {
      saveTaskInfo(series)
    } else {
      postSideEffect(CreateTaskEvent.AskEditConfirmation)
    }
  }

  /**
   * Reached after AskEditConfirmation and goes straight to saveTask, with no further checks in
   * this handler.
   */
  fun onEditConfirmed() = intent {
    saveTask()
  }

  fun onDeleteClicked() = intent {
    if (state.isSaving) {
      return@intent
    }

    // A new task has no series, so there is nothing to delete; a repeating series asks for a
    // scope, which comes back through onDeleteScopeSelected.
    val series = state.series ?: return@intent
    if (series.repeatType == RepeatType.NONE) {
      deleteTask(EditScope.THIS_DAY)
    } else {
      postSideEffect(CreateTaskEvent.AskDeleteScope)
    }
  }

  fun onDeleteScopeSelected(scope: EditScope) = intent {
    deleteTask(scope)
  }

  private suspend fun ContainerProxy<CreateTaskState, CreateTaskEvent>.loadTask(instanceId: Int) {
    // If either lookup fails, the method returns silently and the form keeps its initial new-task
    // values.
    val instance = getTaskInstanceUseCase.execute(instanceId)
      .getOrNull()
      ?: return

    val series = getTaskSeriesUseCase.execute(instance.seriesId)
      .getOrNull()
      ?: return

    reduce {
      // A repeating series shows its start date; a single task shows its own date. With no series
      // end date, endDate falls back to the instance date.
      val initialDate = if (series.repeatType == RepeatType.NONE) {
        instance.date
      } else {
        series.startDate
      }
      state.copy(
        date = initialDate,
        name = instance.name,
        iconKey = instance.iconKey,
        colorKey = instance.colorKey,
        repeatType = series.repeatType,
        isEndDateEnabled = series.endDate != null,
        endDate = series.endDate ?: instance.date,
        instance = instance,
        series = series,
      )
    }
  }

  private fun ContainerProxy<CreateTaskState, CreateTaskEvent>.isSameSeries(series: TaskSeriesEntity): Boolean {
    // Compares with the loaded series in its own form. For example, a WEEKLY series with no end
    // date, left on WEEKLY with the end date off, gives null == null, so it counts as the same.
    return state.repeatType == series.repeatType &&
      getRepeatEndDate() == series.endDate
  }

  private fun ContainerProxy<CreateTaskState, CreateTaskEvent>.getRepeatEndDate(): LocalDate? {
    val endDate = state.endDate
    // Returns null unless an end date is both enabled and meaningful for a repeating task.
    return endDate.takeIf { state.isEndDateEnabled && state.isRepeating }
  }

  private suspend fun ContainerProxy<CreateTaskState, CreateTaskEvent>.createTask() {
    reduce { state.copy(isSaving = true) }

    val result = createTaskSeriesUseCase.execute(
      CreateTaskSeriesUseCase.Param(
        name = state.name,
        iconKey = requireNotNull(state.iconKey),
        colorKey = state.colorKey,
        repeatType = state.repeatType,
        date = state.date,
        endDate = if (state.isEndDateEnabled) state.endDate else null,
        today = state.today,
      ),
    )
    if (result.isSuccess) {
      trackEventUseCase.trackWithDefault(TaskCreatedEvent(), null)
    }

    finishSaving(result.isSuccess)
  }

  private suspend fun ContainerProxy<CreateTaskState, CreateTaskEvent>.saveTask() {
    // Without a loaded instance this returns before isSaving is set, so no event is posted.
    val instance = state.instance ?: return
    reduce { state.copy(isSaving = true) }

    val result = editTaskUseCase.execute(
      EditTaskUseCase.Param(
        instance = instance,
        name = state.name,
        iconKey = requireNotNull(state.iconKey),
        colorKey = state.colorKey,
        repeatType = state.repeatType,
        date = state.date,
        endDate = getRepeatEndDate(),
        today = state.today,
      ),
    )
    if (result.isSuccess) {
      // The analytics scope comes from the loaded series: NONE maps to THIS_TASK, and any other
      // type, or null, maps to THIS_AND_FOLLOWING.
      trackEventUseCase.trackWithDefault(TaskUpdatedEvent(state.series.toAnalyticsRepeatScope()), null)
    }

    finishSaving(result.isSuccess)
  }

  private suspend fun ContainerProxy<CreateTaskState, CreateTaskEvent>.saveTaskInfo(series: TaskSeriesEntity) {
    reduce { state.copy(isSaving = true) }

    // Writes a copy of the loaded series with only its name (trimmed here), icon and color
    // replaced, so the repeat rules stay untouched.
    val result = editTaskSeriesInfoUseCase.execute(
      EditTaskSeriesInfoUseCase.Param(
        series = series.copy(
          name = state.name.trim(),
          iconKey = requireNotNull(state.iconKey),
          colorKey = state.colorKey,
        ),
        today = state.today,
      ),
    )
    if (result.isSuccess) {
      trackEventUseCase.trackWithDefault(TaskUpdatedEvent(AnalyticsRepeatScope.THIS_AND_FOLLOWING), null)
    }

    finishSaving(result.isSuccess)
  }

  private suspend fun ContainerProxy<CreateTaskState, CreateTaskEvent>.deleteTask(scope: EditScope) {
    val instance = state.instance ?: return
    reduce { state.copy(isSaving = true) }

    val result = deleteTaskUseCase.execute(
      DeleteTaskUseCase.Param(
        instance = instance,
        scope = scope,
      ),
    )
    if (result.isSuccess) {
      trackEventUseCase.trackWithDefault(TaskDeletedEvent(scope.toAnalyticsTaskScope()), null)
    }

    finishSaving(result.isSuccess)
  }

  /**
   * Runs after every use case call whatever the outcome, so isSaving is always cleared before
   * TaskSaved or SAVE_ERROR is posted.
   */
  private suspend fun ContainerProxy<CreateTaskState, CreateTaskEvent>.finishSaving(isSuccess: Boolean) {
    reduce { state.copy(isSaving = false) }
    if (isSuccess) {
      postSideEffect(CreateTaskEvent.TaskSaved)
    } else {
      postSideEffect(CreateTaskEvent.ShowWarning(WarningType.SAVE_ERROR))
    }
  }

  private fun TaskSeriesEntity?.toAnalyticsRepeatScope(): AnalyticsRepeatScope {
    // A null receiver gives a null repeatType, which is not NONE, so it yields THIS_AND_FOLLOWING.
    return if (this?.repeatType == RepeatType.NONE) {
      AnalyticsRepeatScope.THIS_TASK
    } else {
      AnalyticsRepeatScope.THIS_AND_FOLLOWING
    }
  }

  /**
   * Maps each edit scope one-to-one onto the analytics scope with the matching meaning.
   */
  private fun EditScope.toAnalyticsTaskScope(): AnalyticsTaskScope = when (this) {
    EditScope.THIS_DAY -> AnalyticsTaskScope.THIS_TASK
    EditScope.THIS_AND_FOLLOWING -> AnalyticsTaskScope.THIS_AND_FOLLOWING
    EditScope.ALL -> AnalyticsTaskScope.ALL
  }
}

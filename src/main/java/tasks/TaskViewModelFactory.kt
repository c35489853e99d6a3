/*
 * Creates a CreateTaskViewModel from CreationExtras. It reads the date and index through the keys
 * in TaskKeys and passes the injected use cases through unchanged. If either extra is absent, it
 * throws IllegalStateException.
 */
package tasks

import analytics.TrackEventUseCase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import app.createtask.CreateTaskViewModel
import dailytask.interactor.CreateTaskSeriesUseCase
import dailytask.interactor.DeleteTaskUseCase
import dailytask.interactor.EditTaskSeriesInfoUseCase
import dailytask.interactor.EditTaskUseCase
import dailytask.interactor.GetSeriesUseCase
import dailytask.interactor.GetTaskInstanceUseCase

class TaskViewModelFactory(
    private val createTaskSeriesUseCase: CreateTaskSeriesUseCase,
    private val getTaskInstanceUseCase: GetTaskInstanceUseCase,
    private val getTaskSeriesUseCase: GetSeriesUseCase,
    private val editTaskSeriesInfoUseCase: EditTaskSeriesInfoUseCase,
    private val editTaskUseCase: EditTaskUseCase,
    private val deleteTaskUseCase: DeleteTaskUseCase,
    private val trackEventUseCase: TrackEventUseCase,
): Function1<CreationExtras, ViewModel> {
    override fun invoke(extras: CreationExtras): ViewModel {
        // checkNotNull throws IllegalStateException with this message. The date is checked first,
        // so when both extras are missing only the date error is reported.
        val date = checkNotNull(extras[dateKey()]) {
            "Missing CreationExtra for key: ${dateKey()::class.simpleName} (${dateKey()})"
        }
        // Reached only once a date is present, and the index goes through the same check.
        val index = checkNotNull(extras[indexKey()]) {
            "Missing CreationExtra for key: ${indexKey()::class.simpleName} (${indexKey()})"
        }
        // The date becomes selectedDate and the index becomes taskInstanceId; the use cases
        // pass through unchanged.
        return CreateTaskViewModel(
            selectedDate = date,
            taskInstanceId = index,
            createTaskSeriesUseCase = createTaskSeriesUseCase,
            getTaskInstanceUseCase = getTaskInstanceUseCase,
            getTaskSeriesUseCase = getTaskSeriesUseCase,
            editTaskSeriesInfoUseCase = editTaskSeriesInfoUseCase,
            editTaskUseCase = editTaskUseCase,
            deleteTaskUseCase = deleteTaskUseCase,
            trackEventUseCase = trackEventUseCase,
        )
    }
}

/*
 * Builds the daily task use cases and the task view model factory from the series and instance
 * DAOs. These are stateless companion functions that construct new objects on each call and cache
 * nothing. Wiring follows the dependencies between use cases: generateTaskInstances feeds
 * createTaskSeriesUseCase, and reconcileTaskInstances feeds editTask. The finished use cases,
 * together with tracking, go into viewModelFactory.
 */
package tasks

import analytics.TrackEventUseCase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import dailytask.interactor.CreateTaskSeriesUseCase
import dailytask.interactor.DeleteTaskUseCase
import dailytask.interactor.EditTaskSeriesInfoUseCase
import dailytask.interactor.EditTaskUseCase
import dailytask.interactor.GenerateTaskInstancesUseCase
import dailytask.interactor.GetSeriesUseCase
import dailytask.interactor.GetTaskInstanceUseCase
import dailytask.interactor.ReconcileTaskInstancesUseCase
import dailytasks.model.SeriesDateGenerator
import dailytasks.model.TaskInstanceDao
import dailytasks.model.TaskOrdering
import dailytasks.model.TaskSeriesDao

/**
 * Abstract and holding only companion members, so the functions are called on the class name and
 * no instance is made.
 */
abstract class TaskUseCaseFactories {
    companion object {

        fun createTaskSeriesUseCase(
            taskSeriesRepository: TaskSeriesDao,
            generateTaskInstancesUseCase: GenerateTaskInstancesUseCase,
        ): CreateTaskSeriesUseCase {
            // A new TaskOrdering is created on each call, so separate series use cases do not
            // share one.
            return CreateTaskSeriesUseCase(
                seriesRepository = taskSeriesRepository,
                rankHelper = TaskOrdering(),
                generateTaskInstancesUseCase = generateTaskInstancesUseCase,
            )
        }

        /**
         * Returns a TaskViewModelFactory typed only as a function, so callers see just invoke. The
         * date and index are supplied later through CreationExtras, not here.
         */
        fun viewModelFactory(
            createTaskSeriesUseCase: CreateTaskSeriesUseCase,
            getTaskInstanceUseCase: GetTaskInstanceUseCase,
            getTaskSeriesUseCase: GetSeriesUseCase,
            editTaskSeriesInfoUseCase: EditTaskSeriesInfoUseCase,
            editTaskUseCase: EditTaskUseCase,
            deleteTaskUseCase: DeleteTaskUseCase,
            trackEventUseCase: TrackEventUseCase,
        ): Function1<CreationExtras, ViewModel> {
            return TaskViewModelFactory(
                createTaskSeriesUseCase = createTaskSeriesUseCase,
                getTaskInstanceUseCase = getTaskInstanceUseCase,
                getTaskSeriesUseCase = getTaskSeriesUseCase,
                editTaskSeriesInfoUseCase = editTaskSeriesInfoUseCase,
                editTaskUseCase = editTaskUseCase,
                deleteTaskUseCase = deleteTaskUseCase,
                trackEventUseCase = trackEventUseCase,
            )
        }

        fun deleteTask(
            taskSeriesRepository: TaskSeriesDao,
            taskInstanceRepository: TaskInstanceDao,
        ): DeleteTaskUseCase {
            // Deleting needs both DAOs, the series one and the instance one.
            return DeleteTaskUseCase(
                seriesRepository = taskSeriesRepository,
                instanceRepository = taskInstanceRepository,
            )
        }

        fun editTaskSeriesInfo(
            taskSeriesRepository: TaskSeriesDao,
            taskInstanceRepository: TaskInstanceDao,
        ): EditTaskSeriesInfoUseCase {
            // Receives both DAOs, just as deleteTask does.
            return EditTaskSeriesInfoUseCase(
                seriesRepository = taskSeriesRepository,
                instanceRepository = taskInstanceRepository,
            )
        }

        fun editTask(
            taskSeriesRepository: TaskSeriesDao,
            taskInstanceRepository: TaskInstanceDao,
            reconcileTaskInstancesUseCase: ReconcileTaskInstancesUseCase
        ): EditTaskUseCase {
            // Takes the reconcile use case as an argument, so reconcileTaskInstances must be built
            // first.
            return EditTaskUseCase(
                seriesRepository = taskSeriesRepository,
                instanceRepository = taskInstanceRepository,
                reconcileTaskInstancesUseCase = reconcileTaskInstancesUseCase,
            )
        }

        fun generateTaskInstances(
            taskInstanceRepository: TaskInstanceDao,
        ): GenerateTaskInstancesUseCase {
            // Gets its own SeriesDateGenerator, which is separate from the one used for
            // reconciling.
            return GenerateTaskInstancesUseCase(
                instanceRepository = taskInstanceRepository,
                generator = SeriesDateGenerator(),
            )
        }

        /**
         * Reads through the instance DAO only.
         */
        fun getTaskInstance(
            taskInstanceRepository: TaskInstanceDao,
        ): GetTaskInstanceUseCase = GetTaskInstanceUseCase(instanceRepository = taskInstanceRepository)

        /**
         * Reads through the series DAO only.
         */
        fun getTaskSeries(
            taskSeriesRepository: TaskSeriesDao,
        ): GetSeriesUseCase = GetSeriesUseCase(seriesRepository = taskSeriesRepository)

        fun reconcileTaskInstances(
            taskInstanceRepository: TaskInstanceDao,
        ): ReconcileTaskInstancesUseCase {
            // Also builds a fresh SeriesDateGenerator rather than sharing one with
            // generateTaskInstances.
            return ReconcileTaskInstancesUseCase(
                instanceRepository = taskInstanceRepository,
                generator = SeriesDateGenerator(),
            )
        }
    }
}

/*
 * Builds the daily-tasks use cases from storage and DAO dependencies and wraps them into a
 * creation function for the card ViewModel. Use cases that other use cases need are passed in
 * rather than built here, so GenerateTaskInstancesUseCase has to exist before the seed and
 * catch-up use cases, and DriftConceptionPlanTaskUseCase before catch-up. Default task names are
 * resolved once from string resources into a map with one entry per DailyTaskType, and that map is
 * handed to the ViewModel factory. All functions live in the companion object, so they are called
 * on the class name without an instance.
 */
package app.dailytasks

import android.app.Application
import analytics.TrackEventUseCase
import androidx.lifecycle.ViewModel
import app.onboarding4.GetProfileUseCase
import com.gartavio.womancalendar.R
import dailytask.interactor.CatchUpTaskInstancesUseCase
import dailytask.interactor.DriftConceptionPlanTaskUseCase
import dailytask.interactor.GenerateTaskInstancesUseCase
import dailytask.interactor.GetDailyTasksStartDateUseCase
import dailytask.interactor.GetDayTasksUseCase
import dailytask.interactor.PruneTaskInstancesUseCase
import dailytask.interactor.SeedDefaultTaskSeriesUseCase
import dailytasks.model.DailyTaskType
import dailytasks.model.SeriesDateGenerator
import dailytasks.model.TaskInstanceDao
import dailytasks.model.TaskSeriesDao
import androidx.lifecycle.viewmodel.CreationExtras
import storage.Storage

/**
 * The class has no members outside its companion object.
 */
internal abstract class DailyTasksViewModelFactories {

    companion object {

        // ── ViewModel factory ────────────────────────────────────────────────────

        fun createDailyTasksViewModelFactory(
            seedDefaultTaskSeriesUseCase: SeedDefaultTaskSeriesUseCase,
            catchUpTaskInstancesUseCase: CatchUpTaskInstancesUseCase,
            pruneTaskInstancesUseCase: PruneTaskInstancesUseCase,
            getDayTasksUseCase: GetDayTasksUseCase,
            getDailyTasksStartDateUseCase: GetDailyTasksStartDateUseCase,
            defaultTaskNames: Map<DailyTaskType, @JvmSuppressWildcards String>,
            getProfileUseCase: GetProfileUseCase,
            trackEventUseCase: TrackEventUseCase
        ): Function1<CreationExtras, ViewModel> = DailyTasksViewModelFactory(
            seedDefaultTaskSeriesUseCase,
            catchUpTaskInstancesUseCase,
            pruneTaskInstancesUseCase,
            getDayTasksUseCase,
            getDailyTasksStartDateUseCase,
            defaultTaskNames,
            getProfileUseCase,
            trackEventUseCase
        )

        // ── Default task names ───────────────────────────────────────────────────

        private fun getNameResId(taskType: DailyTaskType): Int = when (taskType) {
            // The when has no else branch and is used as an expression, so adding a DailyTaskType
            // entry fails to compile until a string resource is mapped here.
            DailyTaskType.PREGNANCY_PLAN -> R.string.daily_tasks_default_pregnancy_plan
            DailyTaskType.FOLIC_ACID -> R.string.daily_tasks_default_folic_acid
            DailyTaskType.BACK_EXERCISES -> R.string.daily_tasks_default_back_exercises
            DailyTaskType.STRETCHING -> R.string.daily_tasks_default_stretching
            DailyTaskType.NO_SMOKING -> R.string.daily_tasks_default_no_smoking
            DailyTaskType.NO_ALCOHOL -> R.string.daily_tasks_default_no_alcohol
        }

        fun getDefaultTaskNames(context: Application): Map<DailyTaskType, @JvmSuppressWildcards String> =
            DailyTaskType.entries
                .associateWith { context.getString(getNameResId(it)) }

        // ── Use case providers ───────────────────────────────────────────────────

        fun createSeedDefaultTaskSeriesUseCase(
            keyValueStorage: Storage,
            taskSeriesRepository: TaskSeriesDao,
            generateTaskInstancesUseCase: GenerateTaskInstancesUseCase
        ) = SeedDefaultTaskSeriesUseCase(keyValueStorage, taskSeriesRepository, generateTaskInstancesUseCase)

        /**
         * Needs only the instance DAO.
         */
        fun createPruneTaskInstancesUseCase(
            taskInstanceRepository: TaskInstanceDao
        ) = PruneTaskInstancesUseCase(taskInstanceRepository)

        /**
         * Each call creates a new SeriesDateGenerator, so two GenerateTaskInstancesUseCase objects
         * built here never share one generator.
         */
        fun createGenerateTaskInstancesUseCase(
            taskInstanceRepository: TaskInstanceDao
        ) = GenerateTaskInstancesUseCase(
            taskInstanceRepository,
            SeriesDateGenerator()
        )

        /**
         * Both use case parameters must already be built, for example with
         * createGenerateTaskInstancesUseCase and createDriftConceptionPlanTaskUseCase, before this
         * can be called.
         */
        fun createCatchUpTaskInstancesUseCase(
            taskSeriesRepository: TaskSeriesDao,
            generateTaskInstancesUseCase: GenerateTaskInstancesUseCase,
            driftConceptionPlanTaskUseCase: DriftConceptionPlanTaskUseCase
        ) = CatchUpTaskInstancesUseCase(taskSeriesRepository, generateTaskInstancesUseCase, driftConceptionPlanTaskUseCase)

        /**
         * Takes the instance DAO first and the series DAO second, the reverse of
         * createDriftConceptionPlanTaskUseCase, so check argument order when passing both.
         */
        fun createGetDayTasksUseCase(
            taskInstanceRepository: TaskInstanceDao,
            taskSeriesRepository: TaskSeriesDao
        ) = GetDayTasksUseCase(taskInstanceRepository, taskSeriesRepository)

        /**
         * Takes the series DAO first, then the instance DAO.
         */
        fun createDriftConceptionPlanTaskUseCase(
            taskSeriesRepository: TaskSeriesDao,
            taskInstanceRepository: TaskInstanceDao
        ) = DriftConceptionPlanTaskUseCase(taskSeriesRepository, taskInstanceRepository)

        /**
         * Needs only the key-value storage.
         */
        fun createGetDailyTasksStartDateUseCase(
            keyValueStorage: Storage
        ) = GetDailyTasksStartDateUseCase(keyValueStorage)
    }
}

/*
 * Creates a DailyTasksCardViewModel from seven use cases and the default task names, all captured
 * when the factory is constructed. The factory is a plain function from CreationExtras to
 * ViewModel, so each invocation builds a new ViewModel that shares the same use case instances and
 * name map.
 */
package app.dailytasks

import analytics.TrackEventUseCase
import androidx.lifecycle.ViewModel
import app.onboarding4.GetProfileUseCase
import dailytask.interactor.CatchUpTaskInstancesUseCase
import dailytask.interactor.GetDailyTasksStartDateUseCase
import dailytask.interactor.GetDayTasksUseCase
import dailytask.interactor.PruneTaskInstancesUseCase
import dailytask.interactor.SeedDefaultTaskSeriesUseCase
import dailytasks.model.DailyTaskType
import dailytasks2.DailyTasksCardViewModel
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Factory for [DailyTasksCardViewModel]. Holds injected use cases.
 */
internal class DailyTasksViewModelFactory(
    private val seedDefaultTaskSeriesUseCase: SeedDefaultTaskSeriesUseCase,
    private val catchUpTaskInstancesUseCase: CatchUpTaskInstancesUseCase,
    private val pruneTaskInstancesUseCase: PruneTaskInstancesUseCase,
    private val getDayTasksUseCase: GetDayTasksUseCase,
    private val getDailyTasksStartDateUseCase: GetDailyTasksStartDateUseCase,
    private val defaultTaskNames: Map<DailyTaskType, String>,
    private val getProfileUseCase: GetProfileUseCase,
    private val trackEventUseCase: TrackEventUseCase
) : Function1<CreationExtras, ViewModel> {

    /**
     * The extras are not read; every ViewModel gets the same arguments, passed by position in the
     * same order as the factory's properties, so that order must match the ViewModel constructor.
     */
    override fun invoke(extras: CreationExtras): ViewModel = DailyTasksCardViewModel(
        seedDefaultTaskSeriesUseCase,
        catchUpTaskInstancesUseCase,
        pruneTaskInstancesUseCase,
        getDayTasksUseCase,
        getDailyTasksStartDateUseCase,
        defaultTaskNames,
        getProfileUseCase,
        trackEventUseCase
    )
}

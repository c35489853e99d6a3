/*
 * Holds eight providers; on get it resolves each one in turn and passes the results by position to
 * DailyTasksViewModelFactories.Companion.createDailyTasksViewModelFactory, returning the function
 * that call builds. The returned Function1 takes CreationExtras and yields a ViewModel, and
 * DaggerDailyTasksViewModelComponent stores it under DailyTasksCardViewModel.class in its map.
 * Nothing is cached here, so whether the function is built once depends on the caller wrapping
 * this factory, as that component does with DoubleCheck.
 */
package app.dailytasks;

import androidx.lifecycle.ViewModel;

import analytics.TrackEventUseCase;

import dailytask.interactor.CatchUpTaskInstancesUseCase;
import dailytask.interactor.GetDailyTasksStartDateUseCase;
import dailytask.interactor.GetDayTasksUseCase;
import dailytask.interactor.PruneTaskInstancesUseCase;
import dailytask.interactor.SeedDefaultTaskSeriesUseCase;

import dailytasks.model.DailyTaskType;

import app.onboarding4.GetProfileUseCase;

import kotlin.jvm.functions.Function1;

import androidx.lifecycle.viewmodel.CreationExtras;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

import java.util.Map;

/**
 * Builds the creator function that the daily-tasks component registers for
 * DailyTasksCardViewModel. All eight inputs have distinct types, so a misordered argument fails to
 * compile. Positions must still match DailyTasksViewModelFactories.createDailyTasksViewModelFactory.
 */
public final class FeatureViewModelMapFactory implements Factory<Function1<CreationExtras,ViewModel>> {
  /**
   * In DaggerDailyTasksViewModelComponent this provider, the next four and the label map provider
   * are memoized, so repeated get calls here reuse the same use-case instances.
   */
  private final Provider<SeedDefaultTaskSeriesUseCase> useCaseProvider;

  private final Provider<CatchUpTaskInstancesUseCase> interactorProvider;

  private final Provider<PruneTaskInstancesUseCase> gatewayProvider;

  private final Provider<GetDayTasksUseCase> formatterProvider;

  private final Provider<GetDailyTasksStartDateUseCase> validatorProvider;

  private final Provider<Map<DailyTaskType,String>> labelMapProvider;

  /**
   * Unlike the first six, the component passes unmemoized adapters for this provider and the next,
   * so each get call here fetches them from the parent component again.
   */
  private final Provider<GetProfileUseCase> clockProvider;

  private final Provider<TrackEventUseCase> contextProvider;

  private FeatureViewModelMapFactory(Provider<SeedDefaultTaskSeriesUseCase> useCaseProvider,
      Provider<CatchUpTaskInstancesUseCase> interactorProvider,
      Provider<PruneTaskInstancesUseCase> gatewayProvider,
      Provider<GetDayTasksUseCase> formatterProvider,
      Provider<GetDailyTasksStartDateUseCase> validatorProvider,
      Provider<Map<DailyTaskType,String>> labelMapProvider,
      Provider<GetProfileUseCase> clockProvider, Provider<TrackEventUseCase> contextProvider) {
    this.useCaseProvider = useCaseProvider;
    this.interactorProvider = interactorProvider;
    this.gatewayProvider = gatewayProvider;
    this.formatterProvider = formatterProvider;
    this.validatorProvider = validatorProvider;
    this.labelMapProvider = labelMapProvider;
    this.clockProvider = clockProvider;
    this.contextProvider = contextProvider;
  }

  public static FeatureViewModelMapFactory create(
      Provider<SeedDefaultTaskSeriesUseCase> useCaseProvider,
      Provider<CatchUpTaskInstancesUseCase> interactorProvider,
      Provider<PruneTaskInstancesUseCase> gatewayProvider,
      Provider<GetDayTasksUseCase> formatterProvider,
      Provider<GetDailyTasksStartDateUseCase> validatorProvider,
      Provider<Map<DailyTaskType,String>> labelMapProvider,
      Provider<GetProfileUseCase> clockProvider, Provider<TrackEventUseCase> contextProvider) {
    // Only stores the providers; none of them is resolved until get.
    return new FeatureViewModelMapFactory(useCaseProvider, interactorProvider, gatewayProvider, formatterProvider, validatorProvider, labelMapProvider, clockProvider, contextProvider);
  }

  public static Function1<CreationExtras,ViewModel> provideInstance(
      SeedDefaultTaskSeriesUseCase useCase, CatchUpTaskInstancesUseCase interactor,
      PruneTaskInstancesUseCase gateway, GetDayTasksUseCase formatter,
      GetDailyTasksStartDateUseCase validator, Map<DailyTaskType,String> labelMap,
      GetProfileUseCase clock, TrackEventUseCase context) {
    // checkNotNullFromProvides throws a NullPointerException if the companion method returns null,
    // so a null creator function never reaches the ViewModel map.
    return Preconditions.checkNotNullFromProvides(DailyTasksViewModelFactories.Companion.createDailyTasksViewModelFactory(useCase, interactor, gateway, formatter, validator, labelMap, clock, context));
  }

  @Override
  public Function1<CreationExtras,ViewModel> get() {
    // Resolves the providers left to right, in field order; if one throws, the later ones are
    // never called and no function is built.
    return provideInstance(useCaseProvider.get(), interactorProvider.get(), gatewayProvider.get(), formatterProvider.get(), validatorProvider.get(), labelMapProvider.get(), clockProvider.get(), contextProvider.get());
  }
}

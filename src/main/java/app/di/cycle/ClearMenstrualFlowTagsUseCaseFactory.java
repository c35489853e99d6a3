/*
 * Produces ClearMenstrualFlowTagsUseCase for Dagger from
 * CycleModule.provideClearMenstrualFlowTagsUseCase, combining a TagRepository with a
 * FindDayOfCycleUseCase on each get().
 */
package app.di.cycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.analytics2.TagRepository;
import app.cycle4.FindDayOfCycleUseCase;
import app.library.ClearMenstrualFlowTagsUseCase;

/**
 * ChangeCyclesUseCaseFactory takes a provider of the type this factory builds.
 */
public final class ClearMenstrualFlowTagsUseCaseFactory implements Factory<ClearMenstrualFlowTagsUseCase> {
  private final CycleModule module;

  private final Provider<TagRepository> tagRepository;

  /**
   * FindDayOfCycleUseCase is also a dependency of the CalculationPresenter and
   * TrackCycleDayUseCase factories.
   */
  private final Provider<FindDayOfCycleUseCase> findDayOfCycleUseCase;

  /**
   * Private, so instances come from create, which forwards its arguments in order.
   */
  private ClearMenstrualFlowTagsUseCaseFactory(CycleModule module, Provider<TagRepository> tagRepositoryProvider,
      Provider<FindDayOfCycleUseCase> findDayOfCycleUseCaseProvider) {
    this.module = module;
    this.tagRepository = tagRepositoryProvider;
    this.findDayOfCycleUseCase = findDayOfCycleUseCaseProvider;
  }

  public static ClearMenstrualFlowTagsUseCaseFactory create(CycleModule module,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<FindDayOfCycleUseCase> findDayOfCycleUseCaseProvider) {
    return new ClearMenstrualFlowTagsUseCaseFactory(module, tagRepositoryProvider, findDayOfCycleUseCaseProvider);
  }

  public static ClearMenstrualFlowTagsUseCase proxyProvideClearMenstrualFlowTagsUseCase(CycleModule instance,
      TagRepository tagRepository, FindDayOfCycleUseCase findDayOfCycleUseCase) {
    // The module method's result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideClearMenstrualFlowTagsUseCase(tagRepository, findDayOfCycleUseCase));
  }

  @Override
  public ClearMenstrualFlowTagsUseCase get() {
    // Each call resolves the tag repository first and then the day-of-cycle use case, and nothing
    // is kept between calls.
    return proxyProvideClearMenstrualFlowTagsUseCase(module, tagRepository.get(), findDayOfCycleUseCase.get());
  }
}

/*
 * Dagger factory for GenerateDebugDataUseCase, which the module's createCycleEdit assembles from
 * eight dependencies. Two of them, ChangeCyclesUseCase and ClearCyclesUseCase, are the types
 * PresenterFactory and RepositoryFactory produce. The rest are repositories for cycles, tags,
 * weight, text notes and basal temperature, plus a GetUserUseCase. Each get() resolves all eight
 * providers anew and forwards them in order.
 */
package app.di.factory2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.analytics2.TagRepository;
import app.cycle3.CycleEntityRepository;
import app.cycle4.ChangeCyclesUseCase;
import app.cycle4.ClearCyclesUseCase;
import app.deeplinks.BasalTemperatureRepository;
import app.notifications.TextNoteRepository;
import app.payments.WeightRepository;
import app.profile.interactor.GenerateDebugDataUseCase;
import app.profile.interactor.GetUserUseCase;

public final class UseCaseFactory implements Factory<GenerateDebugDataUseCase> {
  private final CycleUseCaseFactory module;

  /**
   * The Provider type, not the field name, tells what each field supplies; presenterProvider, for
   * one, yields a ChangeCyclesUseCase.
   */
  private final Provider<ChangeCyclesUseCase> presenterProvider;

  private final Provider<ClearCyclesUseCase> repositoryProvider;

  private final Provider<CycleEntityRepository> contentProvider;

  private final Provider<TagRepository> clientProvider;

  private final Provider<WeightRepository> storeProvider;

  private final Provider<GetUserUseCase> cacheProvider;

  private final Provider<TextNoteRepository> schedulerProvider;

  private final Provider<BasalTemperatureRepository> trackerProvider;

  /**
   * Private, so instances come only from create(); parameter order must match create and the field
   * assignments.
   */
  private UseCaseFactory(CycleUseCaseFactory module, Provider<ChangeCyclesUseCase> presenterProvider, Provider<ClearCyclesUseCase> repositoryProvider, Provider<CycleEntityRepository> contentProvider, Provider<TagRepository> clientProvider, Provider<WeightRepository> storeProvider, Provider<GetUserUseCase> cacheProvider, Provider<TextNoteRepository> schedulerProvider, Provider<BasalTemperatureRepository> trackerProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
    this.repositoryProvider = repositoryProvider;
    this.contentProvider = contentProvider;
    this.clientProvider = clientProvider;
    this.storeProvider = storeProvider;
    this.cacheProvider = cacheProvider;
    this.schedulerProvider = schedulerProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Only stores its arguments; no dependency resolves until get().
   */
  public static UseCaseFactory create(CycleUseCaseFactory module,
      Provider<ChangeCyclesUseCase> presenterProvider,
      Provider<ClearCyclesUseCase> repositoryProvider,
      Provider<CycleEntityRepository> contentProvider, Provider<TagRepository> clientProvider,
      Provider<WeightRepository> storeProvider, Provider<GetUserUseCase> cacheProvider,
      Provider<TextNoteRepository> schedulerProvider,
      Provider<BasalTemperatureRepository> trackerProvider) {
    return new UseCaseFactory(module, presenterProvider, repositoryProvider, contentProvider, clientProvider, storeProvider, cacheProvider, schedulerProvider, trackerProvider);
  }

  /**
   * arg1 to arg8 go to createCycleEdit in the same order; a null result makes
   * checkNotNullFromProvides throw, so callers never see null.
   */
  public static GenerateDebugDataUseCase provideUseCase(CycleUseCaseFactory instance,
      ChangeCyclesUseCase arg1, ClearCyclesUseCase arg2, CycleEntityRepository arg3,
      TagRepository arg4, WeightRepository arg5, GetUserUseCase arg6, TextNoteRepository arg7,
      BasalTemperatureRepository arg8) {
    return Preconditions.checkNotNullFromProvides(instance.createCycleEdit(arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8));
  }

  @Override
  public GenerateDebugDataUseCase get() {
    // All eight providers are called on each get(), left to right, so any that build fresh objects
    // do so every time; nothing is cached here.
    return provideUseCase(module, presenterProvider.get(), repositoryProvider.get(), contentProvider.get(), clientProvider.get(), storeProvider.get(), cacheProvider.get(), schedulerProvider.get(), trackerProvider.get());
  }
}

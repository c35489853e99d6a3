/*
 * Provides GetDaysOfCyclesUseCase for dagger by combining a GetCycleInfoUseCase with
 * GetAllCyclesUseCase through PresenterModule.provideSecondaryService; a null result throws in
 * provideInstance. Each get() resolves both providers afresh, with no caching.
 */
package presenter.factory;

import app.cycle4.GetAllCyclesUseCase;
import app.cycle4.GetCycleInfoUseCase;
import app.cycle4.GetDaysOfCyclesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SecondaryServiceFactory implements Factory<GetDaysOfCyclesUseCase> {
  private final PresenterModule module;

  /**
   * serviceProvider supplies GetCycleInfoUseCase and sessionProvider GetAllCyclesUseCase; the
   * types differ, so swapping them fails to compile.
   */
  private final Provider<GetCycleInfoUseCase> serviceProvider;

  private final Provider<GetAllCyclesUseCase> sessionProvider;

  private SecondaryServiceFactory(PresenterModule module,
      Provider<GetCycleInfoUseCase> serviceProvider,
      Provider<GetAllCyclesUseCase> sessionProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.sessionProvider = sessionProvider;
  }

  public static SecondaryServiceFactory create(PresenterModule module,
      Provider<GetCycleInfoUseCase> serviceProvider,
      Provider<GetAllCyclesUseCase> sessionProvider) {
    return new SecondaryServiceFactory(module, serviceProvider, sessionProvider);
  }

  public static GetDaysOfCyclesUseCase provideInstance(PresenterModule module,
      GetCycleInfoUseCase getCycleInfoUseCase, GetAllCyclesUseCase getAllCyclesUseCase) {
    return Preconditions.checkNotNullFromProvides(module.provideSecondaryService(getCycleInfoUseCase, getAllCyclesUseCase));
  }

  @Override
  public GetDaysOfCyclesUseCase get() {
    // LastCycleCalendarPresenterFactory consumes this result through its stepProvider.
    return provideInstance(module, serviceProvider.get(), sessionProvider.get());
  }
}

package presenter.factory;

import app.cycle4.GetAllCyclesUseCase;
import app.cycle4.GetCycleInfoUseCase;
import app.cycle4.GetDaysOfCyclesUseCase;

import yh0.d_2;
import yh0.i_2;
import yh0.j_2;

/**
 * Yields GetDaysOfCyclesUseCase, which depends on a GetAllCyclesUseCase such as
 * PrimaryServiceFactory produces.
 */
public final class SecondaryServiceFactory implements d_2<GetDaysOfCyclesUseCase> {
  private final PresenterModule module;

  private final j_2<GetCycleInfoUseCase> serviceProvider;

  private final j_2<GetAllCyclesUseCase> sessionProvider;

  private SecondaryServiceFactory(PresenterModule module,
      j_2<GetCycleInfoUseCase> serviceProvider,
      j_2<GetAllCyclesUseCase> sessionProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.sessionProvider = sessionProvider;
  }

  public static SecondaryServiceFactory create(PresenterModule module,
      j_2<GetCycleInfoUseCase> serviceProvider,
      j_2<GetAllCyclesUseCase> sessionProvider) {
    return new SecondaryServiceFactory(module, serviceProvider, sessionProvider);
  }

  public static GetDaysOfCyclesUseCase provideInstance(PresenterModule module,
      GetCycleInfoUseCase getCycleInfoUseCase, GetAllCyclesUseCase getAllCyclesUseCase) {
    return i_2.f(module.provideSecondaryService(getCycleInfoUseCase, getAllCyclesUseCase));
  }

  /**
   * serviceProvider is read first, then sessionProvider. The two types differ, so order is checked
   * at compile time. Each get() calls the module again.
   */
  @Override
  public GetDaysOfCyclesUseCase get() {
    return provideInstance(module, serviceProvider.get(), sessionProvider.get());
  }
}

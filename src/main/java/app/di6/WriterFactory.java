package app.di6;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.profile.interactor.GetUserUseCase;
import zennonix.GetTrialCancelledAtUseCase;
import zennonix.SetTrialCancelledAtUseCase;
import zennonix.TrialCancelledWindowUseCase;

/**
 * Produces TrialCancelledWindowUseCase, the input to ReportFactory. It takes both the getter and
 * the setter for the trial-cancelled time, plus GetUserUseCase.
 */
public final class WriterFactory implements d_2<TrialCancelledWindowUseCase> {
  private final SaleUseCaseModule component;

  private final j_2<GetUserUseCase> getUserUseCaseProvider;

  private final j_2<GetTrialCancelledAtUseCase> getTrialCancelledAtUseCaseProvider;

  private final j_2<SetTrialCancelledAtUseCase> setTrialCancelledAtUseCaseProvider;

  private WriterFactory(SaleUseCaseModule component, j_2<GetUserUseCase> getUserUseCaseProvider,
      j_2<GetTrialCancelledAtUseCase> getTrialCancelledAtUseCaseProvider,
      j_2<SetTrialCancelledAtUseCase> setTrialCancelledAtUseCaseProvider) {
    this.component = component;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.getTrialCancelledAtUseCaseProvider = getTrialCancelledAtUseCaseProvider;
    this.setTrialCancelledAtUseCaseProvider = setTrialCancelledAtUseCaseProvider;
  }

  @Override
  public TrialCancelledWindowUseCase get() {
    // The getter resolves before the setter. They are distinct types, so the call to provide
    // cannot swap them by mistake.
    return provide(component, getUserUseCaseProvider.get(), getTrialCancelledAtUseCaseProvider.get(), setTrialCancelledAtUseCaseProvider.get());
  }

  public static WriterFactory create(SaleUseCaseModule component,
      j_2<GetUserUseCase> getUserUseCaseProvider, j_2<GetTrialCancelledAtUseCase> getTrialCancelledAtUseCaseProvider,
      j_2<SetTrialCancelledAtUseCase> setTrialCancelledAtUseCaseProvider) {
    return new WriterFactory(component, getUserUseCaseProvider, getTrialCancelledAtUseCaseProvider, setTrialCancelledAtUseCaseProvider);
  }

  public static TrialCancelledWindowUseCase provide(SaleUseCaseModule component,
      GetUserUseCase getUserUseCase, GetTrialCancelledAtUseCase getTrialCancelledAtUseCase,
      SetTrialCancelledAtUseCase setTrialCancelledAtUseCase) {
    return i_2.f(component.provideTrialCancelledSale(getUserUseCase, getTrialCancelledAtUseCase, setTrialCancelledAtUseCase));
  }
}

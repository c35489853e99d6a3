/*
 * Builds a TrialCancelledWindowUseCase from the user use case and a pair of get and set use cases
 * for the trial-cancelled time, through SaleUseCaseModule.provideTrialCancelledSale. create stores
 * three providers. get reads them in that order and passes them to provide, which returns the
 * module's result or throws on null. ReportFactory takes this result's type.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.profile.interactor.GetUserUseCase;
import zennonix.GetTrialCancelledAtUseCase;
import zennonix.SetTrialCancelledAtUseCase;
import zennonix.TrialCancelledWindowUseCase;

public final class WriterFactory implements Factory<TrialCancelledWindowUseCase> {
  private final SaleUseCaseModule component;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  /**
   * The reader and the writer of the trial-cancelled time arrive through separate providers and
   * are resolved independently.
   */
  private final Provider<GetTrialCancelledAtUseCase> getTrialCancelledAtUseCaseProvider;

  private final Provider<SetTrialCancelledAtUseCase> setTrialCancelledAtUseCaseProvider;

  private WriterFactory(SaleUseCaseModule component, Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<GetTrialCancelledAtUseCase> getTrialCancelledAtUseCaseProvider,
      Provider<SetTrialCancelledAtUseCase> setTrialCancelledAtUseCaseProvider) {
    this.component = component;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.getTrialCancelledAtUseCaseProvider = getTrialCancelledAtUseCaseProvider;
    this.setTrialCancelledAtUseCaseProvider = setTrialCancelledAtUseCaseProvider;
  }

  @Override
  public TrialCancelledWindowUseCase get() {
    // The user is resolved first, then the getter, then the setter, before the module is called.
    return provide(component, getUserUseCaseProvider.get(), getTrialCancelledAtUseCaseProvider.get(), setTrialCancelledAtUseCaseProvider.get());
  }

  public static WriterFactory create(SaleUseCaseModule component,
      Provider<GetUserUseCase> getUserUseCaseProvider, Provider<GetTrialCancelledAtUseCase> getTrialCancelledAtUseCaseProvider,
      Provider<SetTrialCancelledAtUseCase> setTrialCancelledAtUseCaseProvider) {
    return new WriterFactory(component, getUserUseCaseProvider, getTrialCancelledAtUseCaseProvider, setTrialCancelledAtUseCaseProvider);
  }

  public static TrialCancelledWindowUseCase provide(SaleUseCaseModule component,
      GetUserUseCase getUserUseCase, GetTrialCancelledAtUseCase getTrialCancelledAtUseCase,
      SetTrialCancelledAtUseCase setTrialCancelledAtUseCase) {
    // Throws a NullPointerException if provideTrialCancelledSale returns null.
    return Preconditions.checkNotNullFromProvides(component.provideTrialCancelledSale(getUserUseCase, getTrialCancelledAtUseCase, setTrialCancelledAtUseCase));
  }
}

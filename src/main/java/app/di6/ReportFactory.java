/*
 * Builds a TrialCancelledSaleUseCase from a TrialCancelledWindowUseCase, through
 * SaleUseCaseModule.provideCurrentTrialCancelledSale. The input is the type WriterFactory
 * produces, and BridgeFactory takes this result's type. get resolves the one provider per call,
 * and provide checks for null.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import zennonix.TrialCancelledSaleUseCase;
import zennonix.TrialCancelledWindowUseCase;

public final class ReportFactory implements Factory<TrialCancelledSaleUseCase> {
  private final SaleUseCaseModule component;

  private final Provider<TrialCancelledWindowUseCase> trialCancelledWindowUseCaseProvider;

  private ReportFactory(SaleUseCaseModule component,
      Provider<TrialCancelledWindowUseCase> trialCancelledWindowUseCaseProvider) {
    this.component = component;
    this.trialCancelledWindowUseCaseProvider = trialCancelledWindowUseCaseProvider;
  }

  @Override
  public TrialCancelledSaleUseCase get() {
    return provide(component, trialCancelledWindowUseCaseProvider.get());
  }

  public static ReportFactory create(SaleUseCaseModule component,
      Provider<TrialCancelledWindowUseCase> trialCancelledWindowUseCaseProvider) {
    return new ReportFactory(component, trialCancelledWindowUseCaseProvider);
  }

  public static TrialCancelledSaleUseCase provide(SaleUseCaseModule component,
      TrialCancelledWindowUseCase trialCancelledWindowUseCase) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(component.provideCurrentTrialCancelledSale(trialCancelledWindowUseCase));
  }
}

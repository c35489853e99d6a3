package app.di6;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import zennonix.TrialCancelledSaleUseCase;
import zennonix.TrialCancelledWindowUseCase;

/**
 * Produces TrialCancelledSaleUseCase for BridgeFactory, from the TrialCancelledWindowUseCase that
 * WriterFactory produces.
 */
public final class ReportFactory implements d_2<TrialCancelledSaleUseCase> {
  private final SaleUseCaseModule component;

  private final j_2<TrialCancelledWindowUseCase> trialCancelledWindowUseCaseProvider;

  private ReportFactory(SaleUseCaseModule component,
      j_2<TrialCancelledWindowUseCase> trialCancelledWindowUseCaseProvider) {
    this.component = component;
    this.trialCancelledWindowUseCaseProvider = trialCancelledWindowUseCaseProvider;
  }

  @Override
  public TrialCancelledSaleUseCase get() {
    // The window use case is resolved again on each call.
    return provide(component, trialCancelledWindowUseCaseProvider.get());
  }

  public static ReportFactory create(SaleUseCaseModule component,
      j_2<TrialCancelledWindowUseCase> trialCancelledWindowUseCaseProvider) {
    return new ReportFactory(component, trialCancelledWindowUseCaseProvider);
  }

  public static TrialCancelledSaleUseCase provide(SaleUseCaseModule component,
      TrialCancelledWindowUseCase trialCancelledWindowUseCase) {
    return i_2.f(component.provideCurrentTrialCancelledSale(trialCancelledWindowUseCase));
  }
}

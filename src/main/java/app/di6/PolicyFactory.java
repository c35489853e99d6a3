package app.di6;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.profile.interactor.GetUserUseCase;
import sale.ActiveSaleUseCase;
import sale.CurrentSaleVisibilityUseCase;

/**
 * Produces CurrentSaleVisibilityUseCase. ActiveSaleUseCase is the type BridgeFactory produces, so
 * each call here can pull in BridgeFactory's six dependencies as well.
 */
public final class PolicyFactory implements d_2<CurrentSaleVisibilityUseCase> {
  private final SaleUseCaseModule component;

  private final j_2<GetUserUseCase> getUserUseCaseProvider;

  private final j_2<ActiveSaleUseCase> activeSaleUseCaseProvider;

  private PolicyFactory(SaleUseCaseModule component, j_2<GetUserUseCase> getUserUseCaseProvider,
      j_2<ActiveSaleUseCase> activeSaleUseCaseProvider) {
    this.component = component;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.activeSaleUseCaseProvider = activeSaleUseCaseProvider;
  }

  @Override
  public CurrentSaleVisibilityUseCase get() {
    // Both lookups finish before provideSaleStatus runs.
    return provide(component, getUserUseCaseProvider.get(), activeSaleUseCaseProvider.get());
  }

  public static PolicyFactory create(SaleUseCaseModule component,
      j_2<GetUserUseCase> getUserUseCaseProvider, j_2<ActiveSaleUseCase> activeSaleUseCaseProvider) {
    return new PolicyFactory(component, getUserUseCaseProvider, activeSaleUseCaseProvider);
  }

  public static CurrentSaleVisibilityUseCase provide(SaleUseCaseModule component,
      GetUserUseCase getUserUseCase, ActiveSaleUseCase activeSaleUseCase) {
    return i_2.f(component.provideSaleStatus(getUserUseCase, activeSaleUseCase));
  }
}

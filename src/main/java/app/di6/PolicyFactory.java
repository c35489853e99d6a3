/*
 * Builds a CurrentSaleVisibilityUseCase from the user use case and an ActiveSaleUseCase, through
 * SaleUseCaseModule.provideSaleStatus. The ActiveSaleUseCase input is the type BridgeFactory
 * produces, so one get here can set off that longer chain of lookups. get resolves both providers
 * in order, and provide rejects a null result.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.profile.interactor.GetUserUseCase;
import sale.ActiveSaleUseCase;
import sale.CurrentSaleVisibilityUseCase;

public final class PolicyFactory implements Factory<CurrentSaleVisibilityUseCase> {
  private final SaleUseCaseModule component;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<ActiveSaleUseCase> activeSaleUseCaseProvider;

  private PolicyFactory(SaleUseCaseModule component, Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<ActiveSaleUseCase> activeSaleUseCaseProvider) {
    this.component = component;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.activeSaleUseCaseProvider = activeSaleUseCaseProvider;
  }

  @Override
  public CurrentSaleVisibilityUseCase get() {
    // The user is resolved before the active sale. If either provider throws, the module is not
    // called.
    return provide(component, getUserUseCaseProvider.get(), activeSaleUseCaseProvider.get());
  }

  public static PolicyFactory create(SaleUseCaseModule component,
      Provider<GetUserUseCase> getUserUseCaseProvider, Provider<ActiveSaleUseCase> activeSaleUseCaseProvider) {
    return new PolicyFactory(component, getUserUseCaseProvider, activeSaleUseCaseProvider);
  }

  public static CurrentSaleVisibilityUseCase provide(SaleUseCaseModule component,
      GetUserUseCase getUserUseCase, ActiveSaleUseCase activeSaleUseCase) {
    // checkNotNullFromProvides throws a NullPointerException if provideSaleStatus returns null.
    return Preconditions.checkNotNullFromProvides(component.provideSaleStatus(getUserUseCase, activeSaleUseCase));
  }
}

/*
 * Dagger factory that yields an UpdateStoreCountryParamUseCase by handing a BillingRepository and
 * a SetParamsTask to OnBoardingModule.provideUpdateStoreCountryParamUseCase. get resolves both
 * providers and delegates to the static provideFlow. checkNotNullFromProvides turns a null module
 * result into a NullPointerException. Nothing is cached, so every get asks the module again.
 */
package app.di.onboarding;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import analytics.SetParamsTask;

import app.billing3.BillingRepository;

import app.params3.UpdateStoreCountryParamUseCase;

public final class FlowFactory implements dagger.internal.Factory<UpdateStoreCountryParamUseCase> {
  private final OnBoardingModule component;

  /**
   * Supplies the BillingRepository despite its name, and routerProvider supplies the
   * SetParamsTask.
   */
  private final Provider<BillingRepository> screenProvider;

  private final Provider<SetParamsTask> routerProvider;

  private FlowFactory(OnBoardingModule component, Provider<BillingRepository> screenProvider,
      Provider<SetParamsTask> routerProvider) {
    this.component = component;
    this.screenProvider = screenProvider;
    this.routerProvider = routerProvider;
  }

  public static FlowFactory create(OnBoardingModule component,
      Provider<BillingRepository> screenProvider, Provider<SetParamsTask> routerProvider) {
    return new FlowFactory(component, screenProvider, routerProvider);
  }

  public static UpdateStoreCountryParamUseCase provideFlow(OnBoardingModule component,
      BillingRepository screen, SetParamsTask router) {
    return Preconditions.checkNotNullFromProvides(component.provideUpdateStoreCountryParamUseCase(screen, router));
  }

  @Override
  public UpdateStoreCountryParamUseCase get() {
    return provideFlow(component, screenProvider.get(), routerProvider.get());
  }
}

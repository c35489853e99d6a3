/*
 * Supplies an UpdateBenefitsUseCase built by PartnerApiService.provideUpdateBenefitsUseCase from
 * GetProfileUseCase, UpdateUserUseCase, UpdateSaleSessionUseCase and SetTrialCancelledAtUseCase
 * values. create keeps the module and four providers. get() reads the providers first to fourth
 * and passes them to provideService, which null-checks the module's result. SubscriptionFactory
 * and ViewModelFactory take this product type as an input.
 */
package di.provider;

import app.onboarding4.GetProfileUseCase;
import app.profile.interactor.UpdateUserUseCase;

import session3.UpdateSaleSessionUseCase;
import zennonix.SetTrialCancelledAtUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import domain.billing.UpdateBenefitsUseCase;

public final class ServiceFactory implements Factory<UpdateBenefitsUseCase> {
  private final PartnerApiService module;

  /**
   * The first to fourth suppliers follow the parameter order of the module method; adding an input
   * means a new field, constructor parameter, create parameter and get() argument at the same
   * position.
   */
  private final Provider<GetProfileUseCase> firstSupplier;

  private final Provider<UpdateUserUseCase> secondSupplier;

  private final Provider<UpdateSaleSessionUseCase> thirdSupplier;

  private final Provider<SetTrialCancelledAtUseCase> fourthSupplier;

  private ServiceFactory(PartnerApiService module, Provider<GetProfileUseCase> firstProvider,
      Provider<UpdateUserUseCase> secondProvider, Provider<UpdateSaleSessionUseCase> thirdProvider,
      Provider<SetTrialCancelledAtUseCase> fourthProvider) {
    this.module = module;
    this.firstSupplier = firstProvider;
    this.secondSupplier = secondProvider;
    this.thirdSupplier = thirdProvider;
    this.fourthSupplier = fourthProvider;
  }

  public static ServiceFactory create(PartnerApiService module,
      Provider<GetProfileUseCase> firstProvider, Provider<UpdateUserUseCase> secondProvider,
      Provider<UpdateSaleSessionUseCase> thirdProvider,
      Provider<SetTrialCancelledAtUseCase> fourthProvider) {
    return new ServiceFactory(module, firstProvider, secondProvider, thirdProvider, fourthProvider);
  }

  /**
   * A null from the module throws NullPointerException via checkNotNullFromProvides; the inputs
   * are passed on unchecked.
   */
  public static UpdateBenefitsUseCase provideService(PartnerApiService module,
      GetProfileUseCase first, UpdateUserUseCase second, UpdateSaleSessionUseCase third,
      SetTrialCancelledAtUseCase fourth) {
    return Preconditions.checkNotNullFromProvides(module.provideUpdateBenefitsUseCase(first, second, third, fourth));
  }

  @Override
  public UpdateBenefitsUseCase get() {
    // All four suppliers are read before the module runs, so an exception from any of them stops
    // the build.
    return provideService(module, firstSupplier.get(), secondSupplier.get(), thirdSupplier.get(), fourthSupplier.get());
  }
}

package di.provider;

import app.onboarding4.GetProfileUseCase;
import app.profile.interactor.UpdateUserUseCase;

import session3.UpdateSaleSessionUseCase;
import zennonix.SetTrialCancelledAtUseCase;

import yh0.d_2;
import yh0.i_2;
import yh0.j_2;

import domain.billing.UpdateBenefitsUseCase;

/**
 * Produces UpdateBenefitsUseCase from the profile read and save use cases plus the renew-sale and
 * trial-cancel setters.
 */
public final class ServiceFactory implements d_2<UpdateBenefitsUseCase> {
  private final PartnerApiService module;

  private final j_2<GetProfileUseCase> firstSupplier;

  private final j_2<UpdateUserUseCase> secondSupplier;

  private final j_2<UpdateSaleSessionUseCase> thirdSupplier;

  private final j_2<SetTrialCancelledAtUseCase> fourthSupplier;

  private ServiceFactory(PartnerApiService module, j_2<GetProfileUseCase> firstProvider,
      j_2<UpdateUserUseCase> secondProvider, j_2<UpdateSaleSessionUseCase> thirdProvider,
      j_2<SetTrialCancelledAtUseCase> fourthProvider) {
    this.module = module;
    this.firstSupplier = firstProvider;
    this.secondSupplier = secondProvider;
    this.thirdSupplier = thirdProvider;
    this.fourthSupplier = fourthProvider;
  }

  public static ServiceFactory create(PartnerApiService module,
      j_2<GetProfileUseCase> firstProvider, j_2<UpdateUserUseCase> secondProvider,
      j_2<UpdateSaleSessionUseCase> thirdProvider,
      j_2<SetTrialCancelledAtUseCase> fourthProvider) {
    return new ServiceFactory(module, firstProvider, secondProvider, thirdProvider, fourthProvider);
  }

  /**
   * Static so a caller holding the four values can build the use case without suppliers. The
   * module receives them in this order.
   */
  public static UpdateBenefitsUseCase provideService(PartnerApiService module,
      GetProfileUseCase first, UpdateUserUseCase second, UpdateSaleSessionUseCase third,
      SetTrialCancelledAtUseCase fourth) {
    return i_2.f(module.provideUpdateBenefitsUseCase(first, second, third, fourth));
  }

  @Override
  public UpdateBenefitsUseCase get() {
    // Each get() reads all four suppliers again, so the module sees their current values.
    return provideService(module, firstSupplier.get(), secondSupplier.get(), thirdSupplier.get(), fourthSupplier.get());
  }
}

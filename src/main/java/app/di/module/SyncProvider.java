/*
 * Builds the trial-cancelled window use case by passing the user lookup and the cancelled-at
 * getter and setter to the module, in that order.
 */
package app.di.module;

import dagger.internal.Preconditions;
import app.profile.interactor.GetUserUseCase;
import zennonix.GetTrialCancelledAtUseCase;
import zennonix.SetTrialCancelledAtUseCase;
import zennonix.TrialCancelledWindowUseCase;

public final class SyncProvider {
  public static TrialCancelledWindowUseCase provide(OfferUseCaseModule instance,
      GetUserUseCase getUserUseCase, GetTrialCancelledAtUseCase getCancelledAtUseCase,
      SetTrialCancelledAtUseCase setCancelledAtUseCase) {
    // If the module returns null, this throws instead of injecting it.
    return Preconditions.checkNotNullFromProvides(instance.provideTrialCancelledAtUseCase(getUserUseCase, getCancelledAtUseCase, setCancelledAtUseCase));
  }
}

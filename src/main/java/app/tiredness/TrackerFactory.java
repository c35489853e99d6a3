/*
 * Dagger factory that asks TirednessAssessmentModule for a NonPriroTecCheck built from a
 * PurchaseStore, fetching the store from its provider on each get().
 */
package app.tiredness;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.billing2.PurchaseStore;
import purchase.filter.NonPriroTecCheck;

public final class TrackerFactory implements Factory<NonPriroTecCheck> {
  private final TirednessAssessmentModule component;

  private final Provider<PurchaseStore> repositoryProvider;

  private TrackerFactory(TirednessAssessmentModule component,
      Provider<PurchaseStore> repositoryProvider) {
    this.component = component;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NonPriroTecCheck get() {
    return provideTracker(component, repositoryProvider.get());
  }

  public static TrackerFactory create(TirednessAssessmentModule component,
      Provider<PurchaseStore> repositoryProvider) {
    return new TrackerFactory(component, repositoryProvider);
  }

  public static NonPriroTecCheck provideTracker(TirednessAssessmentModule component,
      PurchaseStore repository) {
    // A null from provideIsAssistantTirednessAvailableUseCase becomes an exception rather than
    // being injected; TirednessAssessmentCardComponent wraps this factory in DoubleCheck, so the
    // call runs once per injector.
    return Preconditions.checkNotNullFromProvides(component.provideIsAssistantTirednessAvailableUseCase(repository));
  }
}

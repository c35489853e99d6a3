/*
 * Builds a GetNextAnniversarySaleUseCase from a single GetDaysSinceProfileUseCase, through
 * SaleUseCaseModule.provideNextAnniversarySale. get resolves that provider, and provide checks the
 * module's result for null. DecoderFactory takes this result's type, and LoaderFactory takes the
 * same input type.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import anniversary.GetNextAnniversarySaleUseCase;
import app.profile.interactor.GetDaysSinceProfileUseCase;

public final class NotifierFactory implements Factory<GetNextAnniversarySaleUseCase> {
  private final SaleUseCaseModule component;

  private final Provider<GetDaysSinceProfileUseCase> getDaysSinceProfileUseCaseProvider;

  private NotifierFactory(SaleUseCaseModule component,
      Provider<GetDaysSinceProfileUseCase> getDaysSinceProfileUseCaseProvider) {
    this.component = component;
    this.getDaysSinceProfileUseCaseProvider = getDaysSinceProfileUseCaseProvider;
  }

  @Override
  public GetNextAnniversarySaleUseCase get() {
    // Resolves the days-since-profile provider again on every call, since nothing is kept between
    // calls.
    return provide(component, getDaysSinceProfileUseCaseProvider.get());
  }

  public static NotifierFactory create(SaleUseCaseModule component,
      Provider<GetDaysSinceProfileUseCase> getDaysSinceProfileUseCaseProvider) {
    return new NotifierFactory(component, getDaysSinceProfileUseCaseProvider);
  }

  public static GetNextAnniversarySaleUseCase provide(SaleUseCaseModule component,
      GetDaysSinceProfileUseCase getDaysSinceProfileUseCase) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(component.provideNextAnniversarySale(getDaysSinceProfileUseCase));
  }
}

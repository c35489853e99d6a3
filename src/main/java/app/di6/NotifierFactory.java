package app.di6;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import anniversary.GetNextAnniversarySaleUseCase;
import app.profile.interactor.GetDaysSinceProfileUseCase;

/**
 * Produces GetNextAnniversarySaleUseCase, the input DecoderFactory needs.
 * GetDaysSinceProfileUseCase is its only dependency.
 */
public final class NotifierFactory implements d_2<GetNextAnniversarySaleUseCase> {
  private final SaleUseCaseModule component;

  private final j_2<GetDaysSinceProfileUseCase> getDaysSinceProfileUseCaseProvider;

  private NotifierFactory(SaleUseCaseModule component,
      j_2<GetDaysSinceProfileUseCase> getDaysSinceProfileUseCaseProvider) {
    this.component = component;
    this.getDaysSinceProfileUseCaseProvider = getDaysSinceProfileUseCaseProvider;
  }

  @Override
  public GetNextAnniversarySaleUseCase get() {
    // The days-since-profile use case is resolved again on every call.
    return provide(component, getDaysSinceProfileUseCaseProvider.get());
  }

  public static NotifierFactory create(SaleUseCaseModule component,
      j_2<GetDaysSinceProfileUseCase> getDaysSinceProfileUseCaseProvider) {
    return new NotifierFactory(component, getDaysSinceProfileUseCaseProvider);
  }

  public static GetNextAnniversarySaleUseCase provide(SaleUseCaseModule component,
      GetDaysSinceProfileUseCase getDaysSinceProfileUseCase) {
    return i_2.f(component.provideNextAnniversarySale(getDaysSinceProfileUseCase));
  }
}

/*
 * Supplies CycleLengthCardPresenter from a GetProfileUseCase and a GetCycleLengthsChartUseCase via
 * CycleLengthModule.providePresenter. get() pulls the profile use case first, then the chart use
 * case. The static method passes both to the module and throws NullPointerException on a null
 * result. In the card component this factory sits behind DoubleCheck, so those pulls happen once
 * per component.
 */
package app.di.statistics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.gartavio.womancalendar.statistics.cycleLengths.mvp.CycleLengthCardPresenter;

import app.onboarding4.GetProfileUseCase;

import app.cycle4.GetCycleLengthsChartUseCase;

public final class CycleLengthCardPresenterFactory implements Factory<CycleLengthCardPresenter> {
  private final CycleLengthModule module;

  private final Provider<GetProfileUseCase> getUserUseCaseProvider;

  /**
   * In the card component this is the memoized chart provider. Resolving it the first time builds
   * the whole calculator, stats and average chain.
   */
  private final Provider<GetCycleLengthsChartUseCase> getCycleLengthsChartUseCaseProvider;

  private CycleLengthCardPresenterFactory(CycleLengthModule module,
                                          Provider<GetProfileUseCase> getUserUseCaseProvider,
                                          Provider<GetCycleLengthsChartUseCase> getCycleLengthsChartUseCaseProvider) {
    this.module = module;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.getCycleLengthsChartUseCaseProvider = getCycleLengthsChartUseCaseProvider;
  }

  public static CycleLengthCardPresenterFactory create(CycleLengthModule module,
                                                       Provider<GetProfileUseCase> getUserUseCaseProvider,
                                                       Provider<GetCycleLengthsChartUseCase> getCycleLengthsChartUseCaseProvider) {
    return new CycleLengthCardPresenterFactory(module, getUserUseCaseProvider,
        getCycleLengthsChartUseCaseProvider);
  }

  public static CycleLengthCardPresenter providePresenter(CycleLengthModule module,
                                                          GetProfileUseCase getUserUseCase,
                                                          GetCycleLengthsChartUseCase getCycleLengthsChartUseCase) {
    return Preconditions.checkNotNullFromProvides(
        module.providePresenter(getUserUseCase, getCycleLengthsChartUseCase));
  }

  @Override
  public CycleLengthCardPresenter get() {
    return providePresenter(this.module, this.getUserUseCaseProvider.get(),
        this.getCycleLengthsChartUseCaseProvider.get());
  }
}

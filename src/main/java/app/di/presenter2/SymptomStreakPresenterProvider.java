/*
 * Creates a SymptomStreakPresenter from a TrackEventUseCase and a SaveSymptomStreakUseCase through
 * provideSymptomStreakPresenter. Both are resolved fresh on every get(), and the class stores
 * nothing except the module and the two providers.
 */
package app.di.presenter2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.content2.TrackEventUseCase;
import com.gartavio.womancalendar.symptom.streak.mvp.SymptomStreakPresenter;
import symptom.streak.SaveSymptomStreakUseCase;

public final class SymptomStreakPresenterProvider implements Factory<SymptomStreakPresenter> {
  private final SymptomStreakModule module;

  /**
   * Despite its name, this supplies the event-tracking use case. The save use case comes from
   * repositoryProvider.
   */
  private final Provider<TrackEventUseCase> streakProvider;

  private final Provider<SaveSymptomStreakUseCase> repositoryProvider;

  private SymptomStreakPresenterProvider(
      SymptomStreakModule module,
      Provider<TrackEventUseCase> streakProvider,
      Provider<SaveSymptomStreakUseCase> repositoryProvider) {
    this.module = module;
    this.streakProvider = streakProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SymptomStreakPresenter get() {
    // Tracking is resolved before saving because Java evaluates arguments left to right. A throw
    // from either get() skips the module call.
    return provideInstance(module, streakProvider.get(), repositoryProvider.get());
  }

  public static SymptomStreakPresenterProvider create(
      SymptomStreakModule module,
      Provider<TrackEventUseCase> streakProvider,
      Provider<SaveSymptomStreakUseCase> repositoryProvider) {
    return new SymptomStreakPresenterProvider(module, streakProvider, repositoryProvider);
  }

  public static SymptomStreakPresenter provideInstance(
      SymptomStreakModule module,
      TrackEventUseCase streak,
      SaveSymptomStreakUseCase repository) {
    return Preconditions.checkNotNullFromProvides(module.provideSymptomStreakPresenter(streak, repository));
  }
}

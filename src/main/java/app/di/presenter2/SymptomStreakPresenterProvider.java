package app.di.presenter2;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.content2.TrackEventUseCase;
import com.gartavio.womancalendar.symptom.streak.mvp.SymptomStreakPresenter;
import symptom.streak.SaveSymptomStreakUseCase;

/**
 * Supplies SymptomStreakPresenter. Go by the field types: streakProvider holds TrackEventUseCase
 * and repositoryProvider holds SaveSymptomStreakUseCase.
 */
public final class SymptomStreakPresenterProvider implements d_2<SymptomStreakPresenter> {
  private final SymptomStreakModule module;

  private final j_2<TrackEventUseCase> streakProvider;

  private final j_2<SaveSymptomStreakUseCase> repositoryProvider;

  private SymptomStreakPresenterProvider(
      SymptomStreakModule module,
      j_2<TrackEventUseCase> streakProvider,
      j_2<SaveSymptomStreakUseCase> repositoryProvider) {
    this.module = module;
    this.streakProvider = streakProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SymptomStreakPresenter get() {
    // The tracking use case is requested first and the save use case second, matching the order of
    // provideSymptomStreakPresenter's parameters.
    return provideInstance(module, streakProvider.get(), repositoryProvider.get());
  }

  public static SymptomStreakPresenterProvider create(
      SymptomStreakModule module,
      j_2<TrackEventUseCase> streakProvider,
      j_2<SaveSymptomStreakUseCase> repositoryProvider) {
    return new SymptomStreakPresenterProvider(module, streakProvider, repositoryProvider);
  }

  public static SymptomStreakPresenter provideInstance(
      SymptomStreakModule module,
      TrackEventUseCase streak,
      SaveSymptomStreakUseCase repository) {
    return i_2.f(module.provideSymptomStreakPresenter(streak, repository));
  }
}

/*
 * Builds a QuestionSymptomsViewerPresenter for Dagger. create stores the module and two providers.
 * Each get() pulls a TrackEventUseCase and a MarkQuestionSymptomsShownUseCase from them and passes
 * both to the module's provideQuestionSymptomsViewerPresenter through providePresenter.
 */
package questionfactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.content2.TrackEventUseCase;

import com.gartavio.womancalendar.symptom.question.viewer.mvp.QuestionSymptomsViewerPresenter;

import questions.symptoms.MarkQuestionSymptomsShownUseCase;

/**
 * Builds QuestionSymptomsViewerPresenter through QuestionFactoryModule; keeps no instance, so
 * every get() calls the module again.
 */
public final class QuestionSymptomsViewerPresenterFactory implements Factory<QuestionSymptomsViewerPresenter> {
  private final QuestionFactoryModule module;

  /**
   * Supplies the TrackEventUseCase, passed as the module's first argument.
   */
  private final Provider<TrackEventUseCase> settingsProvider;

  /**
   * Supplies the MarkQuestionSymptomsShownUseCase, passed as the second argument.
   */
  private final Provider<MarkQuestionSymptomsShownUseCase> repositoryProvider;

  private QuestionSymptomsViewerPresenterFactory(QuestionFactoryModule module,
      Provider<TrackEventUseCase> settingsProvider,
      Provider<MarkQuestionSymptomsShownUseCase> repositoryProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static QuestionSymptomsViewerPresenterFactory create(QuestionFactoryModule module,
      Provider<TrackEventUseCase> settingsProvider,
      Provider<MarkQuestionSymptomsShownUseCase> repositoryProvider) {
    // A new factory on every call; factories made from the same providers share nothing but those
    // providers.
    return new QuestionSymptomsViewerPresenterFactory(module, settingsProvider, repositoryProvider);
  }

  /**
   * Static, so callers holding already-resolved dependencies can use it without a factory
   * instance.
   */
  public static QuestionSymptomsViewerPresenter providePresenter(QuestionFactoryModule instance,
      TrackEventUseCase settings, MarkQuestionSymptomsShownUseCase repository) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // get() never hands out a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideQuestionSymptomsViewerPresenter(settings, repository));
  }

  @Override
  public QuestionSymptomsViewerPresenter get() {
    // Both providers are asked on every call: TrackEventUseCase first, then
    // MarkQuestionSymptomsShownUseCase.
    return providePresenter(module, settingsProvider.get(), repositoryProvider.get());
  }
}

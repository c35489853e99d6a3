package questionfactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.content2.TrackEventUseCase;

import com.gartavio.womancalendar.symptom.question.viewer.mvp.SyteRenViewerPresenter;

import questions.symptoms.MarkSyteRenShownUseCase;

/**
 * Builds SyteRenViewerPresenter through QuestionFactoryModule; keeps no instance, so
 * every get() calls the module again.
 */
public final class SyteRenViewerPresenterFactory implements Factory<SyteRenViewerPresenter> {
  private final QuestionFactoryModule module;

  private final Provider<TrackEventUseCase> settingsProvider;

  private final Provider<MarkSyteRenShownUseCase> repositoryProvider;

  private SyteRenViewerPresenterFactory(QuestionFactoryModule module,
      Provider<TrackEventUseCase> settingsProvider,
      Provider<MarkSyteRenShownUseCase> repositoryProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static SyteRenViewerPresenterFactory create(QuestionFactoryModule module,
      Provider<TrackEventUseCase> settingsProvider,
      Provider<MarkSyteRenShownUseCase> repositoryProvider) {
    return new SyteRenViewerPresenterFactory(module, settingsProvider, repositoryProvider);
  }

  /**
   * Static, so callers holding already-resolved dependencies can use it without a factory
   * instance.
   */
  public static SyteRenViewerPresenter providePresenter(QuestionFactoryModule instance,
      TrackEventUseCase settings, MarkSyteRenShownUseCase repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideSyteRenViewerPresenter(settings, repository));
  }

  @Override
  public SyteRenViewerPresenter get() {
    // Both providers are asked on every call: TrackEventUseCase first, then
    // MarkSyteRenShownUseCase.
    return providePresenter(module, settingsProvider.get(), repositoryProvider.get());
  }
}

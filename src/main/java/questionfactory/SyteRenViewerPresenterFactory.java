package questionfactory;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

import app.content2.TrackEventUseCase;

import com.gartavio.womancalendar.symptom.question.viewer.mvp.SyteRenViewerPresenter;

import questions.symptoms.MarkSyteRenShownUseCase;

/**
 * Builds SyteRenViewerPresenter through QuestionFactoryModule; keeps no instance, so
 * every get() calls the module again.
 */
public final class SyteRenViewerPresenterFactory implements d_2<SyteRenViewerPresenter> {
  private final QuestionFactoryModule module;

  private final j_2<TrackEventUseCase> settingsProvider;

  private final j_2<MarkSyteRenShownUseCase> repositoryProvider;

  private SyteRenViewerPresenterFactory(QuestionFactoryModule module,
      j_2<TrackEventUseCase> settingsProvider,
      j_2<MarkSyteRenShownUseCase> repositoryProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static SyteRenViewerPresenterFactory create(QuestionFactoryModule module,
      j_2<TrackEventUseCase> settingsProvider,
      j_2<MarkSyteRenShownUseCase> repositoryProvider) {
    return new SyteRenViewerPresenterFactory(module, settingsProvider, repositoryProvider);
  }

  /**
   * Static, so callers holding already-resolved dependencies can use it without a factory
   * instance.
   */
  public static SyteRenViewerPresenter providePresenter(QuestionFactoryModule instance,
      TrackEventUseCase settings, MarkSyteRenShownUseCase repository) {
    return i_2.f(instance.provideSyteRenViewerPresenter(settings, repository));
  }

  @Override
  public SyteRenViewerPresenter get() {
    // Both providers are asked on every call: TrackEventUseCase first, then
    // MarkSyteRenShownUseCase.
    return providePresenter(module, settingsProvider.get(), repositoryProvider.get());
  }
}

/*
 * Dagger factory that builds an AssessmentQuestionPresenter from a TrackEventUseCase by calling
 * AssessmentQuestionModule.provideAssessmentQuestionPresenter. The use case is fetched from its
 * provider on each get(), and nothing is cached here.
 */
package app.di.assessment;

import com.gartavio.womancalendar.onboarding.assessments.step.questions.base.mvp.AssessmentQuestionPresenter;

import analytics.TrackEventUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AssessmentQuestionPresenterFactory
    implements Factory<AssessmentQuestionPresenter> {
  private final AssessmentQuestionModule module;

  /**
   * Holds analytics.TrackEventUseCase, a different type from the app.content2 one that the other
   * factories take.
   */
  private final Provider<TrackEventUseCase> contextProvider;

  private AssessmentQuestionPresenterFactory(
      AssessmentQuestionModule module, Provider<TrackEventUseCase> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AssessmentQuestionPresenter get() {
    return provideAssessmentQuestionPresenter(module, contextProvider.get());
  }

  public static AssessmentQuestionPresenterFactory create(
      AssessmentQuestionModule module, Provider<TrackEventUseCase> contextProvider) {
    return new AssessmentQuestionPresenterFactory(module, contextProvider);
  }

  /**
   * Static form for callers that already hold the use case; a null return from the module throws
   * NullPointerException in checkNotNullFromProvides.
   */
  public static AssessmentQuestionPresenter provideAssessmentQuestionPresenter(
      AssessmentQuestionModule instance, TrackEventUseCase trackEventUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideAssessmentQuestionPresenter(trackEventUseCase));
  }
}

package app.di.tiredness;

import com.gartavio.womancalendar.onboarding.assessments.step.summary.tiredness.mvp.TirednessAssessmentSummaryStepPresenter;

import content.factory.ViewFactory;

import content.model.ContentBlock;

import twelfth.TwelfthScreen;

import javax.inject.Provider;

/**
 * Static setters that write straight into TwelfthScreen fields. The presenterProvider field
 * receives a Provider, not an instance, so each instance comes from a get() call.
 */
public final class TirednessSummaryStepPresenter_MembersInjector {

  public static void injectAnalytics(TwelfthScreen instance,
      ViewFactory<ContentBlock> analytics) {
    instance.viewFactory = analytics;
  }

  public static void injectPresenter(TwelfthScreen instance,
      Provider<TirednessAssessmentSummaryStepPresenter> presenter) {
    instance.presenterProvider = presenter;
  }
}

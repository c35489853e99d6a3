package app.di.tiredness;

import com.gartavio.womancalendar.onboarding.assessments.step.summary.tiredness.mvp.TirednessAssessmentSummaryStepPresenter;

import content.factory.ViewFactory;

import content.model.ContentBlock;

import twelfth.TwelfthScreen;

import xg0.MembersInjector;

import javax.inject.Provider;

/**
 * Static setters that write straight into TwelfthScreen fields. The presenterProvider field
 * receives a Provider, not an instance, so each instance comes from a get() call.
 */
public final class TirednessSummaryStepPresenter_MembersInjector
    implements MembersInjector<TwelfthScreen> {

  public static void injectAnalytics(TwelfthScreen instance,
      ViewFactory<ContentBlock> analytics) {
    instance.viewFactory = analytics;
  }

  public static void injectPresenter(TwelfthScreen instance,
      Provider<TirednessAssessmentSummaryStepPresenter> presenter) {
    instance.presenterProvider = presenter;
  }
}

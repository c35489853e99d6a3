package app.di.tiredness;

import com.gartavio.womancalendar.onboarding.assessments.step.summary.tiredness.mvp.TirednessAssessmentSummaryStepPresenter;

import content.factory.ViewFactory;

import content.model.ContentBlock;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Static setters that write straight into ToolbarFragmentFactory fields. The presenter field
 * receives a Provider, not an instance, so each instance comes from a get() call.
 */
public final class TirednessSummaryStepPresenter_MembersInjector
    implements MembersInjector<ToolbarFragmentFactory> {

  public static void injectAnalytics(ToolbarFragmentFactory instance,
      ViewFactory<ContentBlock> analytics) {
    instance.viewFactory = analytics;
  }

  public static void injectPresenter(ToolbarFragmentFactory instance,
      Provider<TirednessAssessmentSummaryStepPresenter> presenter) {
    instance.presenter = presenter;
  }
}

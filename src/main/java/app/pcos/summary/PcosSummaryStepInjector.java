/*
 * Writes two dependencies straight into a PCOSSummaryStepFragment's fields: the ViewFactory of
 * ContentBlock goes into containerFactory, and the presenter Provider goes into presenterProvider.
 * Neither method checks for null.
 */
package app.pcos.summary;

import com.gartavio.womancalendar.onboarding.assessments.step.summary.pcos.mvp.PCOSSummaryStepPresenter;

import content.factory.ViewFactory;

import content.model.ContentBlock;

public final class PcosSummaryStepInjector {
  public static void injectRouterProvider(PCOSSummaryStepFragment instance, ViewFactory<ContentBlock> routerProvider) {
    instance.containerFactory = routerProvider;
  }

  public static void injectPresenterProvider(PCOSSummaryStepFragment instance,
      javax.inject.Provider<PCOSSummaryStepPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}

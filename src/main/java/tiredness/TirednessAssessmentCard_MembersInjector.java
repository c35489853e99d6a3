/*
 * Static helpers that store a presenter and an AppTheme directly into the view's fields. The
 * AppTheme goes into the field named theme, and each call overwrites any earlier value.
 */
package tiredness;

import com.gartavio.womancalendar.torroNix.cards.assessments.tiredness.mvp.TirednessAssessmentCardPresenter;
import com.gartavio.womancalendar.torroNix.cards.assessments.tiredness.ui.TirednessAssessmentCardView;

import onboarding7.AppTheme;

public final class TirednessAssessmentCard_MembersInjector {
  public static void injectPresenter(TirednessAssessmentCardView instance,
      TirednessAssessmentCardPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSettings(TirednessAssessmentCardView instance, AppTheme settings) {
    instance.theme = settings;
  }
}

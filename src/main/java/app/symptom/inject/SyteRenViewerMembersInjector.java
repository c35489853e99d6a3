/*
 * Static setters that assign a QuestionSymptomsViewerPresenter and an AppTheme straight into a
 * SyteRenViewerActivity from another package, so those fields must be public; injectTracker is the
 * one that stores the theme.
 */
package app.symptom.inject;

import com.gartavio.womancalendar.symptom.question.viewer.mvp.QuestionSymptomsViewerPresenter;
import com.gartavio.womancalendar.symptom.question.viewer.ui.SyteRenViewerActivity;

import onboarding7.AppTheme;

public final class SyteRenViewerMembersInjector {
  public static void injectPresenter(
      SyteRenViewerActivity instance, QuestionSymptomsViewerPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectTracker(
      SyteRenViewerActivity instance, AppTheme theme) {
    instance.theme = theme;
  }
}

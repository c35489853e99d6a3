/*
 * Static setters used during injection of an AssessmentEntryActivity, each writing one field: the
 * presenter provider, the dispatching Android injector or the theme. No order between them is
 * enforced here, and none checks its argument for null.
 */
package c20;

import com.gartavio.womancalendar.onboarding.assessments.entry.mvp.AssessmentEntryPresenter;
import com.gartavio.womancalendar.onboarding.assessments.entry.ui.AssessmentEntryActivity;

import dagger.android.DispatchingAndroidInjector;

import onboarding7.AppTheme;

import javax.inject.Provider;

/**
 * AssessmentEntryActivity is in another package, so presenterProvider, dispatchingAndroidInjector and theme
 * must be public for these assignments to compile.
 */
public final class AssessmentEntryActivityMembersInjector {
  public static void injectPresenterProvider(AssessmentEntryActivity instance,
      Provider<AssessmentEntryPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectAndroidInjector(AssessmentEntryActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.dispatchingAndroidInjector = androidInjector;
  }

  public static void injectTheme(AssessmentEntryActivity instance, AppTheme theme) {
    instance.theme = theme;
  }
}

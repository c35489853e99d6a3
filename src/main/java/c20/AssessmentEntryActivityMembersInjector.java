package c20;

import com.gartavio.womancalendar.onboarding.assessments.entry.mvp.AssessmentEntryPresenter;
import com.gartavio.womancalendar.onboarding.assessments.entry.ui.AssessmentEntryActivity;

import dagger.android.DispatchingAndroidInjector;

import app.dradario.DradarioItem;

import si0.Provider;

import xg0.MembersInjector;

/**
 * AssessmentEntryActivity is in another package, so presenterProvider, androidInjector and router
 * must be public for these assignments to compile.
 */
public final class AssessmentEntryActivityMembersInjector implements MembersInjector<AssessmentEntryActivity> {
  public static void injectPresenterProvider(AssessmentEntryActivity instance,
      Provider<AssessmentEntryPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectAndroidInjector(AssessmentEntryActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectRouter(AssessmentEntryActivity instance, DradarioItem router) {
    instance.router = router;
  }
}

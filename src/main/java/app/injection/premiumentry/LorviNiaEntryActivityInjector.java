/*
 * Static setters that store a DispatchingAndroidInjector, a presenter provider and a DradarioItem
 * into fields of a LorviNiaEntryActivity; each is a plain assignment with no checks.
 */
package app.injection.premiumentry;

import com.gartavio.womancalendar.onboarding.premium.entry.mvp.LorviNiaEntryPresenter;
import com.gartavio.womancalendar.onboarding.premium.entry.ui.LorviNiaEntryActivity;

import app.dradario.DradarioItem;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

public final class LorviNiaEntryActivityInjector {
  public static void injectAndroidInjector(LorviNiaEntryActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectPresenterProvider(LorviNiaEntryActivity instance,
      Provider<LorviNiaEntryPresenter> presenterProvider) {
    // A Provider, not a presenter, is stored, so the activity obtains presenter instances only
    // when it calls get.
    instance.presenterProvider = presenterProvider;
  }

  public static void injectNavigator(LorviNiaEntryActivity instance,
      DradarioItem navigator) {
    instance.navigator = navigator;
  }
}

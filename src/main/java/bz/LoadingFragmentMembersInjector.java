/*
 * Dagger members-injection helper that stores the LoadingPresenter provider on the fragment
 * without calling it, so no presenter is built here.
 */
package bz;

import com.gartavio.womancalendar.onboarding.app.step.loading.mvp.LoadingPresenter;

import javax.inject.Provider;

public final class LoadingFragmentMembersInjector {
  public static void injectPresenterProvider(LoadingFragment instance,
      Provider<LoadingPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}

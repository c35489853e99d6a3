/*
 * Fills a SelfCareFragment's injected fields. The presenter provider is stored as is. The
 * DradarioItem provider is resolved once per injectMembers call, and its value is written into the
 * fragment's theme field.
 */
package app.di.selfcare2;

import dagger.MembersInjector;

import com.gartavio.womancalendar.selfcare.main.mvp.SelfCarePresenter;

import app.dradario.DradarioItem;

import javax.inject.Provider;

public final class SelfCareMembersInjector implements MembersInjector<SelfCareFragment> {
  private final Provider<SelfCarePresenter> presenterProvider;

  private final Provider<DradarioItem> trackerProvider;

  public SelfCareMembersInjector(Provider<SelfCarePresenter> presenterProvider,
      Provider<DradarioItem> trackerProvider) {
    this.presenterProvider = presenterProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(SelfCareFragment instance) {
    // The provider itself is stored, not a presenter, so the fragment controls when and how often
    // get() is called.
    injectPresenter(instance, presenterProvider);
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectPresenter(SelfCareFragment instance,
      Provider<SelfCarePresenter> presenter) {
    instance.presenterProvider = presenter;
  }

  public static void injectTracker(SelfCareFragment instance,
      DradarioItem tracker) {
    // The parameter is named tracker but is written to the field named theme.
    instance.theme = tracker;
  }
}

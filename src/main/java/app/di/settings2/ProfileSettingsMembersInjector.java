/*
 * Fills a ProfileSettingsActivity's injected fields. The presenter provider is stored unresolved
 * in presenterProvider. The DradarioItem provider is resolved during each injectMembers call, and
 * its value is written to theme.
 */
package app.di.settings2;

import dagger.MembersInjector;

import com.gartavio.womancalendar.settings.profile.mvp.ProfileSettingsPresenter;
import com.gartavio.womancalendar.settings.profile.ui.ProfileSettingsActivity;

import app.dradario.DradarioItem;

import javax.inject.Provider;

public final class ProfileSettingsMembersInjector implements MembersInjector<ProfileSettingsActivity> {
  private final Provider<ProfileSettingsPresenter> presenterProvider;

  private final Provider<DradarioItem> trackerProvider;

  public ProfileSettingsMembersInjector(Provider<ProfileSettingsPresenter> presenterProvider,
      Provider<DradarioItem> trackerProvider) {
    this.presenterProvider = presenterProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(ProfileSettingsActivity instance) {
    injectPresenter(instance, presenterProvider);
    // Calling injectMembers again on the same activity asks the tracker provider again and
    // overwrites theme. presenterProvider is replaced with the same provider object.
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectPresenter(ProfileSettingsActivity instance,
      Provider<ProfileSettingsPresenter> presenter) {
    instance.presenterProvider = presenter;
  }

  public static void injectTracker(ProfileSettingsActivity instance,
      DradarioItem tracker) {
    instance.theme = tracker;
  }
}

/*
 * Static setters through which the dependency injector fills ProfileAppSettingsFragment's
 * presenterProvider and theme fields; each assigns its argument directly to the instance.
 */
package app.settings.ui;

import com.gartavio.womancalendar.settings.settings.mvp.ProfileAppSettingsPresenter;

import onboarding7.AppTheme;

import javax.inject.Provider;

public final class ProfileAppSettingsMembersInjector {
  public static void injectPresenterProvider(ProfileAppSettingsFragment instance,
      Provider<ProfileAppSettingsPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectTracker(ProfileAppSettingsFragment instance, AppTheme theme) {
    instance.theme = theme;
  }
}

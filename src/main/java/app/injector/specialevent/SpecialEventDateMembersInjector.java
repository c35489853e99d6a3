/*
 * Injects a SpecialEventDatePresenter provider into a SpecialEventDateTarget: injectMembers hands
 * the stored provider to the static injectPresenter, which assigns it to the target's
 * presenterProvider field.
 */
package app.injector.specialevent;

import com.gartavio.womancalendar.onboarding.app.step.specialEvent.date.mvp.SpecialEventDatePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SpecialEventDateMembersInjector implements MembersInjector<SpecialEventDateTarget> {
  @Override
  public void injectMembers(SpecialEventDateTarget instance) {
    injectPresenter(instance, presenterProvider);
  }

  private final Provider<SpecialEventDatePresenter> presenterProvider;

  private SpecialEventDateMembersInjector(Provider<SpecialEventDatePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static void injectPresenter(SpecialEventDateTarget instance,
      Provider<SpecialEventDatePresenter> presenterProvider) {
    // Assigns the provider rather than calling get(), so injection itself builds no presenter.
    instance.presenterProvider = presenterProvider;
  }
}

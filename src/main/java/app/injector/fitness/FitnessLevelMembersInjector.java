/*
 * Injects a FitnessLevelPresenter provider into a FitnessLevelSummaryFragment: injectMembers
 * passes the stored provider to the static injectPresenter, which writes it into the fragment's
 * presenterProvider field.
 */
package app.injector.fitness;

import com.gartavio.womancalendar.onboarding.app.step.fitnessLevel.mvp.FitnessLevelPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FitnessLevelMembersInjector implements MembersInjector<FitnessLevelSummaryFragment> {
  @Override
  public void injectMembers(FitnessLevelSummaryFragment instance) {
    injectPresenter(instance, presenterProvider);
  }

  private final Provider<FitnessLevelPresenter> presenterProvider;

  private FitnessLevelMembersInjector(Provider<FitnessLevelPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static void injectPresenter(FitnessLevelSummaryFragment instance,
      Provider<FitnessLevelPresenter> presenterProvider) {
    // Stores the provider itself rather than calling get(), so injection itself creates no
    // presenter.
    instance.presenterProvider = presenterProvider;
  }
}

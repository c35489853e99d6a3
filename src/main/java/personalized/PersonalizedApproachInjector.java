/*
 * Assigns the presenter Provider into PersonalizedApproachFragment's presenterProvider field,
 * overwriting any earlier value, and creates no presenter here.
 */
package personalized;

import com.gartavio.womancalendar.onboarding.app.step.planning.personalized.mvp.PersonalizedApproachPresenter;

import javax.inject.Provider;

public final class PersonalizedApproachInjector {
  public static void injectPresenter(PersonalizedApproachFragment instance,
      Provider<PersonalizedApproachPresenter> presenterProvider) {
      instance.presenterProvider = presenterProvider;
  }
}

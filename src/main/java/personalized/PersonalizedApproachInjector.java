package personalized;

import com.gartavio.womancalendar.onboarding.app.step.planning.personalized.mvp.PersonalizedApproachPresenter;

import si0.Provider;
import xg0.MembersInjector;

public final class PersonalizedApproachInjector implements MembersInjector<PersonalizedApproachFragment> {
  public static void injectPresenter(PersonalizedApproachFragment instance,
      Provider<PersonalizedApproachPresenter> presenterProvider) {
      // The fragment receives the provider, not a presenter. Building is deferred to the
      // fragment's own get call.
      instance.presenterProvider = presenterProvider;
  }
}

package app.injection.experts;

import com.gartavio.womancalendar.onboarding.app.step.experts.mvp.ExpertsPresenter;

import members.MemberInjector;

public final class ExpertsFragment_MembersInjector implements MemberInjector<ExpertsFragment> {
    public static void injectPresenter(ExpertsFragment fragment, provision.ValueProvider<ExpertsPresenter> presenterProvider) {
        // Stores the provider itself, not a presenter, so the fragment decides when to obtain one.
        fragment.presenterProvider = presenterProvider;
    }
}

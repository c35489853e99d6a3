/*
 * MembersInjector that gives a PcosMainFlowView a Provider of PCOSMainFlowPresenter rather than a
 * presenter. No presenter is created during injection; the view obtains one whenever it calls
 * get() on that provider.
 */
package pcos3;

import com.gartavio.womancalendar.onboarding.assessments.flow.pcos.mvp.PCOSMainFlowPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PcosMainFlowPresenterMembersInjector implements MembersInjector<PcosMainFlowView> {
    private final Provider<PCOSMainFlowPresenter> presenterProvider;

    public PcosMainFlowPresenterMembersInjector(Provider<PCOSMainFlowPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PcosMainFlowView> create(
            Provider<PCOSMainFlowPresenter> presenterProvider) {
        return new PcosMainFlowPresenterMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PcosMainFlowView instance) {
        // injectMembers simply delegates to the static injectPresenter with the provider given at
        // construction.
        injectPresenter(instance, presenterProvider);
    }

    public static void injectPresenter(PcosMainFlowView instance,
                                       Provider<PCOSMainFlowPresenter> presenter) {
        // The provider object itself is stored, so whether repeated get() calls return the same
        // presenter depends on how that provider is bound.
        instance.presenter = presenter;
    }
}

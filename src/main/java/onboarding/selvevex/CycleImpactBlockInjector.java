/*
 * Dagger members injector for CycleImpactStepFragment: injectMembers passes the stored provider to
 * the static injectPresenter, which writes it into the fragment's presenterProvider field.
 */
package onboarding.selvevex;

import com.gartavio.womancalendar.onboarding.app.step.selveVex.block.mvp.CycleImpactBlockPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;
import onboarding.cycleimpact.CycleImpactStepFragment;

/**
 * Stores the provider rather than a presenter, so the fragment decides when the presenter is
 * created.
 */
public final class CycleImpactBlockInjector implements MembersInjector<CycleImpactStepFragment> {
    private final Provider<CycleImpactBlockPresenter> presenterProvider;

    public CycleImpactBlockInjector(Provider<CycleImpactBlockPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(CycleImpactStepFragment instance) {
        injectPresenter(instance, presenterProvider);
    }

    /**
     * Static, so it can be called without an injector; it overwrites any provider the fragment
     * already holds and never calls get().
     */
    public static void injectPresenter(CycleImpactStepFragment f, Provider<CycleImpactBlockPresenter> p) {
        f.presenterProvider = p;
    }
}

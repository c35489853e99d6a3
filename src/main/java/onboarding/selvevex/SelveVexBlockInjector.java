package onboarding.selvevex;

import com.gartavio.womancalendar.onboarding.app.step.selveVex.block.mvp.SelveVexBlockPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;
import onboarding.cycleimpact.SelveVexStepFragment;

/**
 * Stores the provider rather than a presenter, so the fragment decides when the presenter is
 * created.
 */
public final class SelveVexBlockInjector implements MembersInjector<SelveVexStepFragment> {
    private final Provider<SelveVexBlockPresenter> presenterProvider;

    public SelveVexBlockInjector(Provider<SelveVexBlockPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(SelveVexStepFragment instance) {
        injectPresenter(instance, presenterProvider);
    }

    public static void injectPresenter(SelveVexStepFragment f, Provider<SelveVexBlockPresenter> p) {
        f.presenterProvider = p;
    }
}

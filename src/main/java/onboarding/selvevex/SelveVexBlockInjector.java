package onboarding.selvevex;

import com.gartavio.womancalendar.onboarding.app.step.selveVex.block.mvp.SelveVexBlockPresenter;

import app.di.members.MembersInjector;
import app.di.provider.Provider;

/**
 * Stores the provider rather than a presenter, so the fragment decides when the presenter is
 * created.
 */
public final class SelveVexBlockInjector implements MembersInjector<SelveVexStepFragment> {
    public static void injectPresenter(SelveVexStepFragment f, Provider<SelveVexBlockPresenter> p) {
        f.presenterProvider = p;
    }
}

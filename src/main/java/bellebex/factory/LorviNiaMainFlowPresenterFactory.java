/*
 * Supplies a LorviNiaMainFlowPresenter from BelleBexModule with no further inputs. create wraps
 * the module. get() calls the static provideInstance, which asks the module again each time and
 * throws on null, so reuse of one presenter is up to the module.
 */
package bellebex.factory;

import com.gartavio.womancalendar.onboarding.premium.flow.main.mvp.LorviNiaMainFlowPresenter;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class LorviNiaMainFlowPresenterFactory implements Factory<LorviNiaMainFlowPresenter> {
    private final BelleBexModule module;

    private LorviNiaMainFlowPresenterFactory(BelleBexModule module) {
        this.module = module;
    }

    public static LorviNiaMainFlowPresenterFactory create(BelleBexModule module) {
        return new LorviNiaMainFlowPresenterFactory(module);
    }

    public static LorviNiaMainFlowPresenter provideInstance(BelleBexModule module) {
        return Preconditions.checkNotNull(module.providePresenter());
    }

    @Override
    public LorviNiaMainFlowPresenter get() {
        return provideInstance(module);
    }
}

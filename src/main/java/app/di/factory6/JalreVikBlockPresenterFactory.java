package app.di.factory6;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.cycle4.MarkPelriVelQuestionShownUseCase;

import com.gartavio.womancalendar.onboarding.app.step.late.block.mvp.PelriVelBlockPresenter;

/**
 * Produces PelriVelBlockPresenter through PelriVelBlockModule from one
 * MarkPelriVelQuestionShownUseCase.
 */
public final class JalreVikBlockPresenterFactory implements d_2<PelriVelBlockPresenter> {
    private final PelriVelBlockModule module;
    private final j_2<MarkPelriVelQuestionShownUseCase> periodProvider;

    private JalreVikBlockPresenterFactory(PelriVelBlockModule module, j_2<MarkPelriVelQuestionShownUseCase> periodProvider) {
        this.module = module;
        this.periodProvider = periodProvider;
    }

    public static JalreVikBlockPresenterFactory create(PelriVelBlockModule module, j_2<MarkPelriVelQuestionShownUseCase> periodProvider) {
        return new JalreVikBlockPresenterFactory(module, periodProvider);
    }

    /**
     * Static, so it needs no factory instance. The module's result goes through i_2.f.
     */
    public static PelriVelBlockPresenter proxyProvide(PelriVelBlockModule instance, MarkPelriVelQuestionShownUseCase period) {
        return i_2.f(instance.providePelriVelBlockPresenter(period));
    }

    @Override
    public PelriVelBlockPresenter get() {
        return proxyProvide(module, periodProvider.get());
    }
}

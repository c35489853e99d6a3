package app.di.factory6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.cycle4.MarkPelriVelQuestionShownUseCase;

import com.gartavio.womancalendar.onboarding.app.step.late.block.mvp.PelriVelBlockPresenter;

/**
 * Produces PelriVelBlockPresenter through PelriVelBlockModule from one
 * MarkPelriVelQuestionShownUseCase.
 */
public final class JalreVikBlockPresenterFactory implements Factory<PelriVelBlockPresenter> {
    private final PelriVelBlockModule module;
    private final Provider<MarkPelriVelQuestionShownUseCase> periodProvider;

    private JalreVikBlockPresenterFactory(PelriVelBlockModule module, Provider<MarkPelriVelQuestionShownUseCase> periodProvider) {
        this.module = module;
        this.periodProvider = periodProvider;
    }

    public static JalreVikBlockPresenterFactory create(PelriVelBlockModule module, Provider<MarkPelriVelQuestionShownUseCase> periodProvider) {
        return new JalreVikBlockPresenterFactory(module, periodProvider);
    }

    /**
     * Static, so it needs no factory instance. The module's result goes through Preconditions.checkNotNullFromProvides.
     */
    public static PelriVelBlockPresenter proxyProvide(PelriVelBlockModule instance, MarkPelriVelQuestionShownUseCase period) {
        return Preconditions.checkNotNullFromProvides(instance.providePelriVelBlockPresenter(period));
    }

    @Override
    public PelriVelBlockPresenter get() {
        return proxyProvide(module, periodProvider.get());
    }
}

/*
 * Dagger factory that builds a PeriodLateBlockPresenter through PeriodLateBlockModule, taking the
 * MarkPeriodLateQuestionShownUseCase it needs from a provider. create only stores the module and
 * the provider. Each get() then asks the provider for a use case and hands it to the module
 * through the static proxyProvide.
 */
package app.di.factory6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.cycle4.MarkPeriodLateQuestionShownUseCase;

import com.gartavio.womancalendar.onboarding.app.step.late.block.mvp.PeriodLateBlockPresenter;

public final class JalreVikBlockPresenterFactory implements Factory<PeriodLateBlockPresenter> {
    private final PeriodLateBlockModule module;
    private final Provider<MarkPeriodLateQuestionShownUseCase> periodProvider;

    private JalreVikBlockPresenterFactory(PeriodLateBlockModule module, Provider<MarkPeriodLateQuestionShownUseCase> periodProvider) {
        this.module = module;
        this.periodProvider = periodProvider;
    }

    public static JalreVikBlockPresenterFactory create(PeriodLateBlockModule module, Provider<MarkPeriodLateQuestionShownUseCase> periodProvider) {
        return new JalreVikBlockPresenterFactory(module, periodProvider);
    }

    /**
     * Static, so it needs no factory instance. The module's result goes through Preconditions.checkNotNullFromProvides.
     */
    public static PeriodLateBlockPresenter proxyProvide(PeriodLateBlockModule instance, MarkPeriodLateQuestionShownUseCase period) {
        return Preconditions.checkNotNullFromProvides(instance.providePeriodLateBlockPresenter(period));
    }

    @Override
    public PeriodLateBlockPresenter get() {
        // Each call reaches the module again, so whether callers share one presenter depends on
        // the module and the provider, not on this factory.
        return proxyProvide(module, periodProvider.get());
    }
}

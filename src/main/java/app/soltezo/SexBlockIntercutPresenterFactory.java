/*
 * Dagger factory for SexBlockIntercutPresenter. create wraps the module and a TrackEventUseCase
 * provider. Each get() resolves the use case and passes it through the static provide method to
 * the module's providePresenter.
 */
package app.soltezo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.content2.TrackEventUseCase;

import com.gartavio.womancalendar.onboarding.app.step.sex.intercut.mvp.SexBlockIntercutPresenter;

public final class SexBlockIntercutPresenterFactory implements Factory<SexBlockIntercutPresenter> {
    private final SexBlockIntercutModule presenterModule;
    private final Provider<TrackEventUseCase> dependencyProvider;

    private SexBlockIntercutPresenterFactory(SexBlockIntercutModule presenterModule, Provider<TrackEventUseCase> dependencyProvider) {
        this.presenterModule = presenterModule;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public SexBlockIntercutPresenter get() {
        // The provider is resolved anew on every call and no presenter is cached, so each call
        // returns whatever the module hands back for that use case.
        return provideSexBlockIntercutPresenter(presenterModule, dependencyProvider.get());
    }

    /**
     * The only way to get an instance, since the constructor is private.
     */
    public static SexBlockIntercutPresenterFactory create(SexBlockIntercutModule presenterModule, Provider<TrackEventUseCase> dependencyProvider) {
        return new SexBlockIntercutPresenterFactory(presenterModule, dependencyProvider);
    }

    /**
     * Static so the presenter can be built without a factory instance; the module's result always
     * passes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static SexBlockIntercutPresenter provideSexBlockIntercutPresenter(SexBlockIntercutModule presenterModule, TrackEventUseCase trackEventUseCase) {
        return Preconditions.checkNotNullFromProvides(presenterModule.providePresenter(trackEventUseCase));
    }
}

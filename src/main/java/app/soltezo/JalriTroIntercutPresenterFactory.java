package app.soltezo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.content2.TrackEventUseCase;

import com.gartavio.womancalendar.onboarding.app.step.sex.intercut.mvp.JalriTroIntercutPresenter;

/**
 * The constructor is private, so instances come only from create().
 */
public final class JalriTroIntercutPresenterFactory implements Factory<JalriTroIntercutPresenter> {
    private final JalriTroIntercutModule presenterModule;
    private final Provider<TrackEventUseCase> dependencyProvider;

    private JalriTroIntercutPresenterFactory(JalriTroIntercutModule presenterModule, Provider<TrackEventUseCase> dependencyProvider) {
        this.presenterModule = presenterModule;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public JalriTroIntercutPresenter get() {
        // The use case is fetched from the provider on every get() call, not once at construction.
        return provideJalriTroIntercutPresenter(presenterModule, dependencyProvider.get());
    }

    public static JalriTroIntercutPresenterFactory create(JalriTroIntercutModule presenterModule, Provider<TrackEventUseCase> dependencyProvider) {
        return new JalriTroIntercutPresenterFactory(presenterModule, dependencyProvider);
    }

    /**
     * Static so the presenter can be built without a factory instance; the module's result always
     * passes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static JalriTroIntercutPresenter provideJalriTroIntercutPresenter(JalriTroIntercutModule presenterModule, TrackEventUseCase trackEventUseCase) {
        return Preconditions.checkNotNullFromProvides(presenterModule.providePresenter(trackEventUseCase));
    }
}

package app.soltezo;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

import app.content2.TrackEventUseCase;

import com.gartavio.womancalendar.onboarding.app.step.sex.intercut.mvp.JalriTroIntercutPresenter;

/**
 * The constructor is private, so instances come only from create().
 */
public final class JalriTroIntercutPresenterFactory implements d_2<JalriTroIntercutPresenter> {
    private final JalriTroIntercutModule presenterModule;
    private final j_2<TrackEventUseCase> dependencyProvider;

    private JalriTroIntercutPresenterFactory(JalriTroIntercutModule presenterModule, j_2<TrackEventUseCase> dependencyProvider) {
        this.presenterModule = presenterModule;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public JalriTroIntercutPresenter get() {
        // The use case is fetched from the provider on every get() call, not once at construction.
        return provideJalriTroIntercutPresenter(presenterModule, dependencyProvider.get());
    }

    public static JalriTroIntercutPresenterFactory create(JalriTroIntercutModule presenterModule, j_2<TrackEventUseCase> dependencyProvider) {
        return new JalriTroIntercutPresenterFactory(presenterModule, dependencyProvider);
    }

    /**
     * Static so the presenter can be built without a factory instance; the module's result always
     * passes through i_2.f before it is returned.
     */
    public static JalriTroIntercutPresenter provideJalriTroIntercutPresenter(JalriTroIntercutModule presenterModule, TrackEventUseCase trackEventUseCase) {
        return i_2.f(presenterModule.providePresenter(trackEventUseCase));
    }
}

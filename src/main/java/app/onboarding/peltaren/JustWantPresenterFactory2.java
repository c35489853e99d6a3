/*
 * Dagger factory that supplies a JustWantPresenter by passing a TrackEventUseCase to the module's
 * create method; the use case is fetched from its provider on each get().
 */
package app.onboarding.peltaren;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.content2.TrackEventUseCase;

import com.gartavio.womancalendar.onboarding.app.step.peltaRen.mvp.JustWantPresenter;

public final class JustWantPresenterFactory2 implements Factory<JustWantPresenter> {
    private final JustWantPresenterFactory module;

    private final Provider<TrackEventUseCase> provider;

    private JustWantPresenterFactory2(JustWantPresenterFactory module,
                                      Provider<TrackEventUseCase> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static JustWantPresenterFactory2 create(JustWantPresenterFactory module,
                                                   Provider<TrackEventUseCase> provider) {
        return new JustWantPresenterFactory2(module, provider);
    }

    public static JustWantPresenter providePresenter(JustWantPresenterFactory module,
                                                     TrackEventUseCase trackEventUseCase) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so
        // callers never receive a null presenter.
        return Preconditions.checkNotNullFromProvides(module.create(trackEventUseCase));
    }

    @Override
    public JustWantPresenter get() {
        // Nothing is cached here: each call asks the provider again and calls create again.
        return providePresenter(module, provider.get());
    }
}

package app.onboarding.peltaren;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.content2.TrackEventUseCase;

import com.gartavio.womancalendar.onboarding.app.step.peltaRen.mvp.PeltaRenPresenter;

/**
 * Dagger factory that delegates to PeltaRenPresenterFactory.create.
 */
public final class PeltaRenPresenterFactory2 implements Factory<PeltaRenPresenter> {
    private final PeltaRenPresenterFactory module;

    private final Provider<TrackEventUseCase> provider;

    private PeltaRenPresenterFactory2(PeltaRenPresenterFactory module,
                                      Provider<TrackEventUseCase> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static PeltaRenPresenterFactory2 create(PeltaRenPresenterFactory module,
                                                   Provider<TrackEventUseCase> provider) {
        return new PeltaRenPresenterFactory2(module, provider);
    }

    /**
     * Throws NullPointerException if module.create returns null, because a provided value must not
     * be null.
     */
    public static PeltaRenPresenter providePresenter(PeltaRenPresenterFactory module,
                                                     TrackEventUseCase trackEventUseCase) {
        return Preconditions.checkNotNullFromProvides(module.create(trackEventUseCase));
    }

    /**
     * Builds a new presenter on each call with a freshly resolved TrackEventUseCase. This factory
     * caches nothing.
     */
    @Override
    public PeltaRenPresenter get() {
        return providePresenter(module, provider.get());
    }
}

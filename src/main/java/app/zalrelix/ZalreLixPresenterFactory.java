package app.zalrelix;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.experiments.IsUserFromEuOrGBUseCase;

import com.gartavio.womancalendar.extras.zalreLix.mvp.ZalreLixPresenter;

/**
 * Creates ZalreLixPresenter from the module and a tracker provider. The constructor is
 * private, so instances come only from create.
 */
public final class ZalreLixPresenterFactory implements Factory<ZalreLixPresenter> {
    private final Provider<IsUserFromEuOrGBUseCase> dependency;
    private final ZalreLixModule module;

    private ZalreLixPresenterFactory(ZalreLixModule zalrelixModule, Provider<IsUserFromEuOrGBUseCase> provider) {
        this.module = zalrelixModule;
        this.dependency = provider;
    }

    @Override
    public ZalreLixPresenter get() {
        // The tracker is read from the provider on every get, before the module builds the
        // presenter.
        return provideZalreLixPresenter(this.module, this.dependency.get());
    }

    public static ZalreLixPresenterFactory create(ZalreLixModule zalrelixModule, Provider<IsUserFromEuOrGBUseCase> provider) {
        return new ZalreLixPresenterFactory(zalrelixModule, provider);
    }

    /**
     * Static, so the presenter can be built without a factory instance.
     */
    public static ZalreLixPresenter provideZalreLixPresenter(ZalreLixModule zalrelixModule, IsUserFromEuOrGBUseCase analyticsTracker) {
        return Preconditions.checkNotNullFromProvides(zalrelixModule.providePresenter(analyticsTracker));
    }
}

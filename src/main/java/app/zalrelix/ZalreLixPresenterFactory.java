package app.zalrelix;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

import app.experiments.IsUserFromEuOrGBUseCase;

import com.gartavio.womancalendar.extras.zalreLix.mvp.ZalreLixPresenter;

/**
 * Creates ZalreLixPresenter from the module and a tracker provider. The constructor is
 * private, so instances come only from create.
 */
public final class ZalreLixPresenterFactory implements d_2<ZalreLixPresenter> {
    private final j_2<IsUserFromEuOrGBUseCase> dependency;
    private final ZalreLixModule module;

    private ZalreLixPresenterFactory(ZalreLixModule zalrelixModule, j_2<IsUserFromEuOrGBUseCase> provider) {
        this.module = zalrelixModule;
        this.dependency = provider;
    }

    @Override
    public ZalreLixPresenter get() {
        // The tracker is read from the provider on every get, before the module builds the
        // presenter.
        return provideZalreLixPresenter(this.module, this.dependency.get());
    }

    public static ZalreLixPresenterFactory create(ZalreLixModule zalrelixModule, j_2<IsUserFromEuOrGBUseCase> provider) {
        return new ZalreLixPresenterFactory(zalrelixModule, provider);
    }

    /**
     * Static, so the presenter can be built without a factory instance.
     */
    public static ZalreLixPresenter provideZalreLixPresenter(ZalreLixModule zalrelixModule, IsUserFromEuOrGBUseCase analyticsTracker) {
        return i_2.f(zalrelixModule.providePresenter(analyticsTracker));
    }
}

/*
 * Dagger factory that builds a PinSetupPresenter from a SavePassUseCase taken from its provider
 * each time get() is called.
 */
package app.pin.setup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.gartavio.womancalendar.pin.setup.mvp.PinSetupPresenter;

import device.sync.SavePassUseCase;

public final class PinSetupPresenterFactory implements Factory<PinSetupPresenter> {
    private final PinSetupModule module;

    private final Provider<SavePassUseCase> provider;

    private PinSetupPresenterFactory(PinSetupModule module, Provider<SavePassUseCase> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static PinSetupPresenterFactory create(PinSetupModule module,
                                                  Provider<SavePassUseCase> provider) {
        return new PinSetupPresenterFactory(module, provider);
    }

    public static PinSetupPresenter providePresenter(PinSetupModule module,
                                                     SavePassUseCase passwordController) {
        // Throws NullPointerException if the module returns null instead of a presenter.
        return Preconditions.checkNotNullFromProvides(
                module.providePresenter(passwordController));
    }

    @Override
    public PinSetupPresenter get() {
        // A new presenter is requested from the module on every call; nothing is cached here.
        return providePresenter(module, provider.get());
    }
}

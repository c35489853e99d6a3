/*
 * Supplies a CheckPassHandler built by AppModule.provideCheckPassHandler from a CheckPassUseCase.
 * get resolves the single provider and goes through the static provideLogger, which applies the
 * null check.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import checkpass.CheckPassHandler;
import device.sync.CheckPassUseCase;

public final class LoggerFactory implements Factory<CheckPassHandler> {
    private final AppModule module;
    /**
     * The source of the CheckPassUseCase, resolved only when get() runs.
     */
    private final Provider<CheckPassUseCase> providerRef;

    private LoggerFactory(AppModule module, Provider<CheckPassUseCase> providerRef) {
        this.module = module;
        this.providerRef = providerRef;
    }

    public static LoggerFactory create(AppModule module, Provider<CheckPassUseCase> providerRef) {
        return new LoggerFactory(module, providerRef);
    }

    /**
     * Static form usable without a factory instance; the result goes through Preconditions.checkNotNullFromProvides.
     */
    public static CheckPassHandler provideLogger(AppModule module, CheckPassUseCase checkPassUseCase) {
        return Preconditions.checkNotNullFromProvides(module.provideCheckPassHandler(checkPassUseCase));
    }

    @Override
    public CheckPassHandler get() {
        // Each call resolves a use case and calls the module again, with no caching here.
        return provideLogger(module, providerRef.get());
    }
}

/*
 * Dagger factory for SavePassUseCase. On each get() it pulls one value from each of its three
 * providers and hands them, in the same order, to PinSetupModule.provideController. The static
 * provideController can also be called directly with values already in hand and applies the same
 * null check.
 */
package app.pin.setup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.auth2.BiometricService;
import app.dradario.DradarioHolder;
import app.content2.TrackEventUseCase;

import device.sync.SavePassUseCase;

/**
 * Builds the SavePassUseCase from a DradarioHolder, tracking, and the BiometricService.
 */
public final class PinSetupControllerFactory implements Factory<SavePassUseCase> {
    /**
     * The module whose provideController method does the actual construction; it is held for the
     * factory's whole lifetime.
     */
    private final PinSetupModule module;

    /**
     * firstProvider, secondProvider and thirdProvider map to DradarioHolder,
     * TrackEventUseCase and BiometricService respectively.
     */
    private final Provider<DradarioHolder> firstProvider;

    private final Provider<TrackEventUseCase> secondProvider;

    private final Provider<BiometricService> thirdProvider;

    private PinSetupControllerFactory(PinSetupModule module,
                                      Provider<DradarioHolder> firstProvider,
                                      Provider<TrackEventUseCase> secondProvider,
                                      Provider<BiometricService> thirdProvider) {
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    /**
     * Only stores the module and providers; no provider is queried until get() is called.
     */
    public static PinSetupControllerFactory create(PinSetupModule module,
                                                   Provider<DradarioHolder> firstProvider,
                                                   Provider<TrackEventUseCase> secondProvider,
                                                   Provider<BiometricService> thirdProvider) {
        return new PinSetupControllerFactory(module, firstProvider, secondProvider, thirdProvider);
    }

    public static SavePassUseCase provideController(
            PinSetupModule module,
            DradarioHolder dradario,
            TrackEventUseCase trackEventUseCase,
            BiometricService biometricService) {
        // checkNotNullFromProvides turns a null from the module into a NullPointerException here
        // rather than later in a consumer.
        return Preconditions.checkNotNullFromProvides(
                module.provideController(dradario, trackEventUseCase, biometricService));
    }

    @Override
    public SavePassUseCase get() {
        // Providers are read in argument order: DradarioHolder, TrackEventUseCase,
        // BiometricService. Each call builds through the module again, and no result is cached.
        return provideController(
                module, firstProvider.get(), secondProvider.get(), thirdProvider.get());
    }
}

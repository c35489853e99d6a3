/*
 * Dagger factory that gets IsUserFromEuOrGBUseCase from a NotMedicalDeviceModule and rejects a
 * null result.
 */
package app.zalrelix;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.experiments.IsUserFromEuOrGBUseCase;

/**
 * Supplies the IsUserFromEuOrGBUseCase that the presenter factory receives, built from the module alone.
 */
public final class TrackerFactory implements Factory<IsUserFromEuOrGBUseCase> {
    private final NotMedicalDeviceModule module;

    /**
     * The constructor is private, so instances come only from create.
     */
    private TrackerFactory(NotMedicalDeviceModule zalrelixModule) {
        this.module = zalrelixModule;
    }

    @Override
    public IsUserFromEuOrGBUseCase get() {
        // Each get asks the module again. Sharing a single result depends on the caller wrapping
        // this factory, as the component does with DoubleCheck.
        return provideTracker(this.module);
    }

    public static TrackerFactory create(NotMedicalDeviceModule zalrelixModule) {
        return new TrackerFactory(zalrelixModule);
    }

    public static IsUserFromEuOrGBUseCase provideTracker(NotMedicalDeviceModule zalrelixModule) {
        // checkNotNullFromProvides throws if the module's provide method returns null.
        return Preconditions.checkNotNullFromProvides(zalrelixModule.provideIsUserFromEuOrGBUseCase());
    }
}

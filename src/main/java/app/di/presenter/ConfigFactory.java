/*
 * Dagger factory that supplies the AppConfig held by PresenterModule and takes no other inputs.
 */
package app.di.presenter;

import config.AppConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigFactory implements Factory<AppConfig> {
    private final PresenterModule module;

    private ConfigFactory(PresenterModule presenterModule) {
        this.module = presenterModule;
    }

    public static ConfigFactory create(PresenterModule presenterModule) {
        return new ConfigFactory(presenterModule);
    }

    public static AppConfig provideConfig(PresenterModule presenterModule) {
        // Calls getConfig on every request; a null config raises a NullPointerException through
        // checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(presenterModule.getConfig());
    }

    @Override
    public AppConfig get() {
        return provideConfig(this.module);
    }
}

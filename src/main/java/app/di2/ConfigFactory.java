/*
 * Wraps AlertModule.provideAlertService as a Factory; get forwards to the static provideConfig,
 * which null-checks the module's result.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.renvator.AlertService;

/**
 * Supplies AlertService from AlertModule.provideAlertService, with no other
 * dependency.
 */
public final class ConfigFactory implements Factory<AlertService> {
    private final AlertModule module;

    private ConfigFactory(AlertModule module) {
        this.module = module;
    }

    public static ConfigFactory create(AlertModule module) {
        return new ConfigFactory(module);
    }

    public static AlertService provideConfig(AlertModule module) {
        // A null from provideAlertService becomes a NullPointerException here rather than reaching
        // the caller.
        return Preconditions.checkNotNullFromProvides(module.provideAlertService());
    }

    @Override
    public AlertService get() {
        // Calls the module again on every request.
        return provideConfig(module);
    }
}

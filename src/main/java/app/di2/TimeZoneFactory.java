/*
 * Exposes AppModule.provideSessionConfig as a Factory keyed by type; get forwards to the static
 * provideTimeZone, which null-checks the result.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.launcher.BannerSlotLauncher;

/**
 * Supplies BannerSlotLauncher from AppModule.provideSessionConfig, which takes no
 * arguments.
 */
public final class TimeZoneFactory implements Factory<BannerSlotLauncher> {
    private final AppModule module;

    private TimeZoneFactory(AppModule module) {
        this.module = module;
    }

    public static TimeZoneFactory create(AppModule module) {
        return new TimeZoneFactory(module);
    }

    public static BannerSlotLauncher provideTimeZone(AppModule module) {
        // A null from the module throws NullPointerException here instead of reaching the caller.
        return Preconditions.checkNotNullFromProvides(module.provideSessionConfig());
    }

    @Override
    public BannerSlotLauncher get() {
        return provideTimeZone(module);
    }
}

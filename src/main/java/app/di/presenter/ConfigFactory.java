package app.di.presenter;

import config.AppConfig;

import yh0.d_2;
import yh0.i_2;

/**
 * Has no suppliers. The AppConfig comes straight from PresenterModule.getConfig on every call to
 * get().
 */
public final class ConfigFactory implements d_2<AppConfig> {
    private final PresenterModule module;

    private ConfigFactory(PresenterModule presenterModule) {
        this.module = presenterModule;
    }

    public static ConfigFactory create(PresenterModule presenterModule) {
        return new ConfigFactory(presenterModule);
    }

    public static AppConfig provideConfig(PresenterModule presenterModule) {
        return i_2.f(presenterModule.getConfig());
    }

    @Override
    public AppConfig get() {
        return provideConfig(this.module);
    }
}

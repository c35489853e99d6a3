package app.torronix;

import com.gartavio.womancalendar.torroNix.mvp.TorroNixPresenter;

import onboarding7.AppTheme;

public final class TorroNixMembersInjector {
    /**
     * Stores the provider itself on the fragment. No presenter is obtained at injection time.
     */
    public static void injectPresenter(TorroNixFragment instance, javax.inject.Provider<TorroNixPresenter> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }

    public static void injectDependency(TorroNixFragment instance, AppTheme theme) {
        instance.theme = theme;
    }
}

package app.torronix;

import com.gartavio.womancalendar.torroNix.mvp.TorroNixPresenter;

import onboarding7.AppTheme;
import xg0.a_2;

public final class TorroNixMembersInjector implements a_2<TorroNixFragment> {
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

package app.di2;

import com.gartavio.womancalendar.paywall.valleza.ui.WelcomeBackValleZaActivity;

/**
 * Dagger injector for WelcomeBackValleZaActivity. Its Builder creates one per injected activity.
 */
@dagger.Subcomponent
public interface WelcomeBackValleZaActivitySubcomponent extends dagger.android.AndroidInjector<WelcomeBackValleZaActivity> {
    @dagger.Subcomponent.Factory
    interface Builder extends dagger.android.AndroidInjector.Factory<WelcomeBackValleZaActivity> {
    }
}

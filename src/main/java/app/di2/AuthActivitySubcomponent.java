package app.di2;

import com.gartavio.womancalendar.pin.auth.ui.AuthActivity;

/**
 * Dagger injector for AuthActivity. Its Builder creates one per injected activity.
 */
public interface AuthActivitySubcomponent extends dagger.android.AndroidInjector<AuthActivity> {
    interface Builder extends dagger.android.AndroidInjector.Factory<AuthActivity> {
    }
}

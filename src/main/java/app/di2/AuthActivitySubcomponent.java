/*
 * Dagger subcomponent that injects an AuthActivity, adding the bindings of app.auth.di.AuthModule
 * on top of the parent graph.
 */
package app.di2;

import com.gartavio.womancalendar.pin.auth.ui.AuthActivity;

@dagger.Subcomponent(modules = {app.auth.di.AuthModule.class})
public interface AuthActivitySubcomponent extends dagger.android.AndroidInjector<AuthActivity> {
    @dagger.Subcomponent.Factory
    interface Builder extends dagger.android.AndroidInjector.Factory<AuthActivity> {
    }
}

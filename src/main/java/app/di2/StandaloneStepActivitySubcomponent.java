package app.di2;

import com.gartavio.womancalendar.onboarding.standalone.ui.StandaloneStepActivity;

/**
 * Dagger injector for StandaloneStepActivity; its module gives the screen the permission
 * handler it registers.
 */
@dagger.Subcomponent(modules = app.permissions.di.PermissionsModule.class)
public interface StandaloneStepActivitySubcomponent extends dagger.android.AndroidInjector<StandaloneStepActivity> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<StandaloneStepActivity> {
    }
}

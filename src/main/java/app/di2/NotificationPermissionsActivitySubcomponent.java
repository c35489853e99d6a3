package app.di2;

import com.gartavio.womancalendar.permission.ui.NotificationPermissionsActivity;

/**
 * Dagger injector for NotificationPermissionsActivity; its module gives the screen the permission
 * handler.
 */
@dagger.Subcomponent(modules = app.permissions.di.PermissionsModule.class)
public interface NotificationPermissionsActivitySubcomponent extends dagger.android.AndroidInjector<NotificationPermissionsActivity> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<NotificationPermissionsActivity> {
    }
}

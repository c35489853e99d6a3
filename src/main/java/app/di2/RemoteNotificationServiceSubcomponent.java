/*
 * Declares the dagger-android injector for RemoteNotificationService; with no modules listed, it
 * adds no provider methods of its own.
 */
package app.di2;

import com.gartavio.womancalendar.reminder.remote.RemoteNotificationService;

@dagger.Subcomponent
public interface RemoteNotificationServiceSubcomponent extends dagger.android.AndroidInjector<RemoteNotificationService> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<RemoteNotificationService> {}
}

package android.injection;

import dagger.internal.Preconditions;

import android.app.Activity;
import android.app.Application;
import android.app.Service;

import dagger.android.AndroidInjector;

/**
 * Injects activities and services with the injector of their application.
 */
public final class ActivityServiceInjector {

    /** Injects {@code activity}; throws if its application does not implement {@link HasAndroidInjector}.
     */
    public static void injectActivity(Activity activity) {
        Preconditions.checkNotNull(activity, "activity");
        Application application = activity.getApplication();
        // The application must implement HasAndroidInjector. Otherwise a RuntimeException names
        // the application class and the missing interface, and nothing is injected.
        if (!(application instanceof HasAndroidInjector)) {
            throw new RuntimeException(String.format("%s does not implement %s",
                    application.getClass().getCanonicalName(),
                    HasAndroidInjector.class.getCanonicalName()));
        }
        HasAndroidInjector hasAndroidInjector = (HasAndroidInjector) application;
        inject(activity, hasAndroidInjector);
    }

    /** Injects {@code service}; throws if its application does not implement {@link HasAndroidInjector}.
     */
    public static void injectService(Service service) {
        Preconditions.checkNotNull(service, "service");
        Application application = service.getApplication();
        // Services follow the same rule as activities.
        if (!(application instanceof HasAndroidInjector)) {
            throw new RuntimeException(String.format("%s does not implement %s",
                    application.getClass().getCanonicalName(),
                    HasAndroidInjector.class.getCanonicalName()));
        }
        HasAndroidInjector hasAndroidInjector = (HasAndroidInjector) application;
        inject(service, hasAndroidInjector);
    }

    private static void inject(Object object, HasAndroidInjector hasAndroidInjector) {
        // The injector is fetched on every call. Preconditions.checkNotNull runs before inject, with a message naming
        // the application class.
        AndroidInjector<Object> androidInjector = hasAndroidInjector.androidInjector();
        Preconditions.checkNotNull(androidInjector, "%s.androidInjector() returned null", hasAndroidInjector.getClass());
        androidInjector.inject(object);
    }
}

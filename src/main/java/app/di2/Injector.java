/*
 * Holds the process-wide Dagger AppComponent: init builds a new Injector around an AppComponent
 * created from the Application, and getInstance hands that Injector out afterward. init must
 * therefore run before the first getInstance call, or getInstance throws IllegalStateException.
 */
package app.di2;

import android.app.Application;

import dailytasks.card.di.DailyTasksCardComponent;

public class Injector {
    private final AppComponent appComponent;
    /**
     * Null until init runs; each later init call replaces it with a new Injector and a new
     * AppComponent.
     */
    private static Injector instance;

    private Injector(Application application) {
        appComponent = buildAppComponent(application);
    }

    private AppComponent buildAppComponent(Application application) {
        return DaggerAppComponent.builder()
                .setApplication(application)
                .build();
    }

    public static Injector getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Injector not initialized");
        } else {
            return instance;
        }
    }

    public static void init(Application application) {
        instance = new Injector(application);
    }

    /**
     * The daily-tasks card's component factory, which Dagger generates beside DaggerAppComponent.
     */
    public static DailyTasksCardComponent.Factory dailyTasksCardComponentFactory() {
        // Touches no Injector state, so it needs no prior init call.
        return dailytasks.card.di.DaggerDailyTasksCardComponent.factory();
    }

    public AppComponent getAppComponent() {
        if (appComponent == null) {
            throw new IllegalStateException("AppComponent not initialized");
        }
        return appComponent;
    }
}

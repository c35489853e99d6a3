/*
 * Wraps one AppModule call as a Factory so the graph can request a ThemeHolder by type. create
 * records the module and two providers. get resolves both and defers to the static
 * provideCalendarRepository, where the null check lives, so both entry points behave alike.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import android.app.Application;
import app.dradario.DradarioHolder;
import app.dradario.ThemeHolder;

/**
 * Supplies ThemeHolder from AppModule.provideThemeProvider, which builds it from the Application
 * and a DradarioHolder.
 */
public final class CalendarRepositoryFactory implements Factory<ThemeHolder> {
    private final AppModule module;
    private final Provider<Application> applicationProvider;
    /**
     * Its value becomes the second argument of provideThemeProvider.
     */
    private final Provider<DradarioHolder> repositoryProvider;

    /**
     * Private; create is the only way to get an instance.
     */
    private CalendarRepositoryFactory(AppModule module, Provider<Application> applicationProvider, Provider<DradarioHolder> repositoryProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static CalendarRepositoryFactory create(AppModule module, Provider<Application> applicationProvider, Provider<DradarioHolder> repositoryProvider) {
        return new CalendarRepositoryFactory(module, applicationProvider, repositoryProvider);
    }

    /**
     * Static form for callers that already hold both inputs; the module result goes through
     * Preconditions.checkNotNullFromProvides.
     */
    public static ThemeHolder provideCalendarRepository(AppModule module, Application application, DradarioHolder holder) {
        return Preconditions.checkNotNullFromProvides(module.provideThemeProvider(application, holder));
    }

    @Override
    public ThemeHolder get() {
        // Providers are asked in argument order on each call, and a null module result surfaces as
        // a NullPointerException from the static method.
        return provideCalendarRepository(module, applicationProvider.get(), repositoryProvider.get());
    }
}

/*
 * Dagger module for the health report card: it pulls in ReportModule and binds seven types that
 * module needs by forwarding to getters of the AppComponent, which must itself be available in the
 * graph that uses this module.
 */
package health;

import android.app.Application;

import app.analytics2.TagRepository;
import app.common.KeyValueStore;
import app.content2.TrackEventUseCase;
import app.cycle3.CycleEntityRepository;
import app.cycle4.GetCycleInfoUseCase;
import app.di.report.ReportModule;
import app.di2.AppComponent;
import dagger.Module;
import dagger.Provides;
import restriction.AddRestrictionActionUseCase;

/**
 * The report card's presenter comes from ReportModule; what that module needs, from the app component.
 */
@Module(includes = ReportModule.class)
public class HealthReportCardModule {

    /**
     * None of these bindings carries a scope, so Dagger calls the method each time a dependent is
     * built; whether the same object comes back is up to the AppComponent getter.
     */
    @Provides
    Application provideApplication(AppComponent appComponent) {
        return appComponent.getApplication();
    }

    @Provides
    TagRepository provideTagRepository(AppComponent appComponent) {
        return appComponent.getInsightsRepository();
    }

    @Provides
    CycleEntityRepository provideCycleRepository(AppComponent appComponent) {
        return appComponent.getCycleRepository();
    }

    @Provides
    GetCycleInfoUseCase provideGetCycleInfoUseCase(AppComponent appComponent) {
        return appComponent.getCycleInfoUseCase();
    }

    @Provides
    KeyValueStore provideKeyValueStore(AppComponent appComponent) {
        return appComponent.getHealthRepository();
    }

    @Provides
    TrackEventUseCase provideTrackEventUseCase(AppComponent appComponent) {
        return appComponent.getAnalytics();
    }

    @Provides
    AddRestrictionActionUseCase provideAddRestrictionActionUseCase(AppComponent appComponent) {
        return appComponent.getSocialService();
    }
}

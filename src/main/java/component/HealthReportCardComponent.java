/*
 * A Dagger component whose builder takes the AppComponent as a bound instance plus the module.
 * Build then creates the component that fills a HealthReportCardView's injected members.
 */
package component;

import com.gartavio.womancalendar.statistics.health.ui.HealthReportCardView;

import app.di2.AppComponent;
import dagger.BindsInstance;
import dagger.Component;
import health.HealthReportCardModule;

/**
 * Injects the statistics health report card, from the app component's provisions.
 */
@Component(modules = HealthReportCardModule.class)
public interface HealthReportCardComponent {

    void inject(HealthReportCardView view);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder appComponent(AppComponent appComponent);

        /**
         * This call can be left out when Dagger can construct the module itself; otherwise build
         * throws if it is missing.
         */
        Builder healthReportCardModule(HealthReportCardModule module);

        HealthReportCardComponent build();
    }
}

/*
 * Builds a SessionActivityCallbacks on demand by handing an InAppUpdateManager, a
 * SessionRefreshAction and a SessionTouchAction to AppModule.provideAppUpdateTracker. create
 * stores the module and three providers without resolving them. get resolves each provider and
 * forwards to the static provideAnalytics, so both paths end in the same module call and null
 * check.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.session.lifecycle.SessionActivityCallbacks;
import app.update.InAppUpdateManager;
import session.usecase.SessionRefreshAction;
import session.usecase.SessionTouchAction;

/**
 * Holds providers rather than values, so no dependency is resolved until get() runs.
 */
public final class AnalyticsFactory implements Factory<SessionActivityCallbacks> {
    private final AppModule module;
    private final Provider<InAppUpdateManager> contextProvider;
    private final Provider<SessionRefreshAction> settingsProvider;
    private final Provider<SessionTouchAction> trackerProvider;

    /**
     * Private, so instances come only from create.
     */
    private AnalyticsFactory(AppModule module, Provider<InAppUpdateManager> contextProvider, Provider<SessionRefreshAction> settingsProvider, Provider<SessionTouchAction> trackerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.trackerProvider = trackerProvider;
    }

    public static AnalyticsFactory create(AppModule module, Provider<InAppUpdateManager> contextProvider, Provider<SessionRefreshAction> settingsProvider, Provider<SessionTouchAction> trackerProvider) {
        return new AnalyticsFactory(module, contextProvider, settingsProvider, trackerProvider);
    }

    /**
     * Static form for callers that already hold all three dependencies; the module result goes
     * through Preconditions.checkNotNullFromProvides.
     */
    public static SessionActivityCallbacks provideAnalytics(AppModule module, InAppUpdateManager appUpdateManager, SessionRefreshAction refreshAction, SessionTouchAction touchAction) {
        return Preconditions.checkNotNullFromProvides(module.provideAppUpdateTracker(appUpdateManager, refreshAction, touchAction));
    }

    @Override
    public SessionActivityCallbacks get() {
        // Java evaluates the arguments left to right, so the three providers are asked in this
        // order on every call; no value is kept between calls.
        return provideAnalytics(module, contextProvider.get(), settingsProvider.get(), trackerProvider.get());
    }
}

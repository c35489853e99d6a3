/*
 * Builds the SelfCarePresenter from seven use cases through
 * SelfCareModule.provideSelfCarePresenter. Five of the provider types match what the other
 * self-care factories produce, alongside a GetUserUseCase and a TrackEventUseCase. create stores
 * the module and providers; get reads each provider once and passes the values to the static
 * provideSelfCarePresenter, which makes the module call and rejects null.
 */
package app.di.selfcare;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.content2.TrackEventUseCase;
import app.paywall2.SelfCareShownUseCase;
import app.profile.interactor.GetUserUseCase;
import app.profile.interactor.GetWeightMetricSystemUseCase;
import zalvotia.GetCurrentBasalTemperatureUseCase;
import com.gartavio.womancalendar.selfcare.main.mvp.SelfCarePresenter;
import zenlevex.IsZenleVexAvailableUseCase;
import weight.chart.ObserveWeightsUseCase;

public final class SelfCarePresenterFactory implements Factory<SelfCarePresenter> {
    private final SelfCareModule module;
    private final Provider<GetUserUseCase> settingsProvider;
    private final Provider<TrackEventUseCase> routerProvider;
    /**
     * Despite its name, supplies ObserveWeightsUseCase, the type MoodRepositoryFactory produces.
     */
    private final Provider<ObserveWeightsUseCase> moodProvider;
    /**
     * Supplies GetWeightMetricSystemUseCase, the type PregnancyRepositoryFactory produces.
     */
    private final Provider<GetWeightMetricSystemUseCase> pregnancyProvider;
    /**
     * Supplies SelfCareShownUseCase, the type CycleInsightsFactory produces.
     */
    private final Provider<SelfCareShownUseCase> insightsProvider;
    /**
     * Supplies GetCurrentBasalTemperatureUseCase, the type ActivityTrackerFactory produces.
     */
    private final Provider<GetCurrentBasalTemperatureUseCase> activityProvider;
    /**
     * Supplies IsZenleVexAvailableUseCase, the type FeedbackFactory produces.
     */
    private final Provider<IsZenleVexAvailableUseCase> feedbackProvider;

    private SelfCarePresenterFactory(SelfCareModule module, Provider<GetUserUseCase> settingsProvider, Provider<TrackEventUseCase> routerProvider, Provider<ObserveWeightsUseCase> moodProvider, Provider<GetWeightMetricSystemUseCase> pregnancyProvider, Provider<SelfCareShownUseCase> insightsProvider, Provider<GetCurrentBasalTemperatureUseCase> activityProvider, Provider<IsZenleVexAvailableUseCase> feedbackProvider) {
        this.module = module;
        this.settingsProvider = settingsProvider;
        this.routerProvider = routerProvider;
        this.moodProvider = moodProvider;
        this.pregnancyProvider = pregnancyProvider;
        this.insightsProvider = insightsProvider;
        this.activityProvider = activityProvider;
        this.feedbackProvider = feedbackProvider;
    }

    public static SelfCarePresenterFactory create(SelfCareModule module, Provider<GetUserUseCase> settingsProvider, Provider<TrackEventUseCase> routerProvider, Provider<ObserveWeightsUseCase> moodProvider, Provider<GetWeightMetricSystemUseCase> pregnancyProvider, Provider<SelfCareShownUseCase> insightsProvider, Provider<GetCurrentBasalTemperatureUseCase> activityProvider, Provider<IsZenleVexAvailableUseCase> feedbackProvider) {
        return new SelfCarePresenterFactory(module, settingsProvider, routerProvider, moodProvider, pregnancyProvider, insightsProvider, activityProvider, feedbackProvider);
    }

    public static SelfCarePresenter provideSelfCarePresenter(SelfCareModule module, GetUserUseCase settingsRepository, TrackEventUseCase routerRepository, ObserveWeightsUseCase moodRepository, GetWeightMetricSystemUseCase pregnancyRepository, SelfCareShownUseCase cycleInsightsRepository, GetCurrentBasalTemperatureUseCase activityTrackerRepository, IsZenleVexAvailableUseCase feedbackRepository) {
        // Parameters keep the module method's order: user, event tracking, weights, metric system,
        // shown-state use case, basal temperature, ZenleVex availability. A null presenter from
        // the module throws here instead of reaching the injection site.
        return Preconditions.checkNotNullFromProvides(module.provideSelfCarePresenter(settingsRepository, routerRepository, moodRepository, pregnancyRepository, cycleInsightsRepository, activityTrackerRepository, feedbackRepository));
    }

    @Override
    public SelfCarePresenter get() {
        // Every get asks all seven providers, so each call may build a fresh presenter along with
        // whatever those providers create.
        return provideSelfCarePresenter(module, settingsProvider.get(), routerProvider.get(), moodProvider.get(), pregnancyProvider.get(), insightsProvider.get(), activityProvider.get(), feedbackProvider.get());
    }
}

/*
 * Dagger factory that builds a DailyTaskForConceptionPresenter through
 * DailyTaskModule.provideDailyTaskForConceptionPresenter. create only stores the module and two
 * providers. Each get call asks both providers for a value and passes the values to the static
 * providePresenter. Nothing is cached here, so every get runs the module method again.
 */
package dailytask;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.content2.TrackEventUseCase;

import app.conception3.DailyTaskInteractor;

import com.gartavio.womancalendar.dailyTask.mvp.DailyTaskForConceptionPresenter;

public final class DailyTaskForConceptionPresenterFactory implements Factory<DailyTaskForConceptionPresenter> {
    private final DailyTaskModule module;

    private final Provider<TrackEventUseCase> settingsProvider;

    private final Provider<DailyTaskInteractor> repositoryProvider;

    private DailyTaskForConceptionPresenterFactory(DailyTaskModule module,
                                                   Provider<TrackEventUseCase> settingsProvider,
                                                   Provider<DailyTaskInteractor> repositoryProvider) {
        this.module = module;
        this.settingsProvider = settingsProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Static entry point that stands in for the private constructor; it does not check its
     * arguments for null.
     */
    public static DailyTaskForConceptionPresenterFactory create(DailyTaskModule module,
                                                                Provider<TrackEventUseCase> settingsProvider,
                                                                Provider<DailyTaskInteractor> repositoryProvider) {
        return new DailyTaskForConceptionPresenterFactory(module, settingsProvider, repositoryProvider);
    }

    public static DailyTaskForConceptionPresenter providePresenter(DailyTaskModule instance,
                                                                   TrackEventUseCase settings, DailyTaskInteractor repository) {
        // checkNotNullFromProvides throws if the module method returns null, so callers never
        // receive a null presenter.
        return Preconditions.checkNotNullFromProvides(instance.provideDailyTaskForConceptionPresenter(settings, repository));
    }

    @Override
    public DailyTaskForConceptionPresenter get() {
        // Java evaluates arguments left to right, so the TrackEventUseCase provider is queried
        // before the DailyTaskInteractor provider.
        return providePresenter(module, settingsProvider.get(), repositoryProvider.get());
    }
}

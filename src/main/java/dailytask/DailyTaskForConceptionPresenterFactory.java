package dailytask;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

import app.content2.TrackEventUseCase;

import app.conception3.DailyTaskInteractor;

import com.gartavio.womancalendar.dailyTask.mvp.DailyTaskForConceptionPresenter;

/**
 * Builds DailyTaskForConceptionPresenter through DailyTaskModule; keeps no instance, so every
 * get() calls the module again.
 */
public final class DailyTaskForConceptionPresenterFactory implements d_2<DailyTaskForConceptionPresenter> {
    private final DailyTaskModule module;

    private final j_2<TrackEventUseCase> settingsProvider;

    private final j_2<DailyTaskInteractor> repositoryProvider;

    private DailyTaskForConceptionPresenterFactory(DailyTaskModule module,
                                                   j_2<TrackEventUseCase> settingsProvider,
                                                   j_2<DailyTaskInteractor> repositoryProvider) {
        this.module = module;
        this.settingsProvider = settingsProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static DailyTaskForConceptionPresenterFactory create(DailyTaskModule module,
                                                                j_2<TrackEventUseCase> settingsProvider,
                                                                j_2<DailyTaskInteractor> repositoryProvider) {
        return new DailyTaskForConceptionPresenterFactory(module, settingsProvider, repositoryProvider);
    }

    /**
     * Static, so callers holding resolved dependencies can use it without a factory instance.
     */
    public static DailyTaskForConceptionPresenter providePresenter(DailyTaskModule instance,
                                                                   TrackEventUseCase settings, DailyTaskInteractor repository) {
        return i_2.f(instance.provideDailyTaskForConceptionPresenter(settings, repository));
    }

    @Override
    public DailyTaskForConceptionPresenter get() {
        // Both providers are asked on every call, TrackEventUseCase first, then
        // DailyTaskInteractor.
        return providePresenter(module, settingsProvider.get(), repositoryProvider.get());
    }
}

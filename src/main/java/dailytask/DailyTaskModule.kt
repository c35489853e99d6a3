package dailytask

import app.common.KeyValueStore
import app.conception3.DailyTaskInteractor
import app.content2.TrackEventUseCase
import com.gartavio.womancalendar.dailyTask.mvp.DailyTaskForConceptionPresenter
import dagger.Module
import dagger.Provides

/**
 * Wires the daily-task-for-conception screen: its presenter and the use case that records when the
 * task was shown.
 */
@Module
class DailyTaskModule {

    @Provides
    fun provideDailyTaskInteractor(keyValueStorage: KeyValueStore): DailyTaskInteractor =
        DailyTaskInteractor(keyValueStorage)

    @Provides
    fun provideDailyTaskForConceptionPresenter(
        trackEventUseCase: TrackEventUseCase,
        markDailyTaskForConceptionShownUseCase: DailyTaskInteractor
    ): DailyTaskForConceptionPresenter =
        DailyTaskForConceptionPresenter(trackEventUseCase, markDailyTaskForConceptionShownUseCase)
}

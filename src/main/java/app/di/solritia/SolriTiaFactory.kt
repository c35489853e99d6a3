package app.di.solritia

import app.solritia.MarkSolriTiaShownUseCase
import analytics.TrackEventUseCase
import com.gartavio.womancalendar.backup.promo.mvp.SolriTiaPresenter
import storage.Storage
import dagger.Module
import dagger.Provides

/**
 * Holds no state; each call builds a new object, so sharing an instance is up to the caller.
 */
@Module
class SolriTiaFactory() {

    @Provides
    fun provideMarkSolriTiaShownUseCase(keyValueStorage: Storage): MarkSolriTiaShownUseCase {
        return MarkSolriTiaShownUseCase(keyValueStorage)
    }

    /**
     * Arguments go to SolriTiaPresenter by position, so their order must follow its
     * constructor.
     */
    @Provides
    fun createPresenter(
        trackEventUseCase: TrackEventUseCase,
        markSolriTiaShownUseCase: MarkSolriTiaShownUseCase
    ): SolriTiaPresenter {
        return SolriTiaPresenter(
            trackEventUseCase,
            markSolriTiaShownUseCase
        )
    }
}

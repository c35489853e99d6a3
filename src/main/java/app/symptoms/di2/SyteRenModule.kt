package app.symptoms.di2

import app.tags.question.SaveSyteRenShownDateUseCase
import analytics.TrackEventUseCase
import com.gartavio.womancalendar.symptom.question.viewer.mvp.SyteRenViewerPresenter
import dagger.Module
import dagger.Provides
import storage.Storage as KeyValueStorage

@Module
class SyteRenModule {

    /**
     * Unscoped, so every injection builds a new use case over the given storage.
     */
    @Provides
    fun provideMarkSyteRenShownUseCase(
        keyValueStorage: KeyValueStorage,
    ) = SaveSyteRenShownDateUseCase(keyValueStorage)

    /**
     * The presenter's second argument comes from the provider above, so each presenter gets its
     * own instance.
     */
    @Provides
    fun provideSyteRenViewerPresenter(
        trackEventUseCase: TrackEventUseCase,
        markSyteRenShownUseCase: SaveSyteRenShownDateUseCase,
    ) = SyteRenViewerPresenter(trackEventUseCase, markSyteRenShownUseCase)
}

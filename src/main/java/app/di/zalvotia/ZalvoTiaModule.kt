package app.di.zalvotia

import analytics.TrackEventUseCase
import app.basal2.DeleteZalvoTiaUseCase
import app.basal2.GetZalvoTiaUseCase
import zalvotia.GetCurrentZalvoTiaUseCase
import app.basal2.MarkFirstZalvoTiaAddedUseCase
import app.basal2.UpdateZalvoTiaWeightUseCase
import zalvotia.ZalvoTiaDao
import app.deeplinks.ZalvoTiaRepository
import com.gartavio.womancalendar.basal.edit.mvp.ZalvoTiaEditPresenter
import dagger.Module
import dagger.Provides
import app.onboarding4.GetWeightMetricSystemAction
import storage.Storage

@Module
class ZalvoTiaModule {

    /**
     * The presenter receives UpdateZalvoTiaWeightUseCase as its save step and
     * DeleteZalvoTiaUseCase as its remove step. The arguments are positional, so their
     * order must follow the presenter's constructor.
     */
    @Provides
    fun provideZalvoTiaEditPresenter(
        trackEventUseCase: TrackEventUseCase,
        checkMetricSystemUseCase: GetWeightMetricSystemAction,
        getZalvoTiaUseCase: GetZalvoTiaUseCase,
        saveZalvoTiaUseCase: UpdateZalvoTiaWeightUseCase,
        removeZalvoTiaUseCase: DeleteZalvoTiaUseCase,
        getCurrentZalvoTiaUseCase: GetCurrentZalvoTiaUseCase
    ): ZalvoTiaEditPresenter {
        return ZalvoTiaEditPresenter(
            trackEventUseCase, checkMetricSystemUseCase,
            getZalvoTiaUseCase, saveZalvoTiaUseCase,
            removeZalvoTiaUseCase, getCurrentZalvoTiaUseCase
        )
    }

    /**
     * Exposed to the presenter as checkMetricSystemUseCase. It depends only on key-value storage.
     */
    @Provides
    fun provideCheckMetricSystemUseCase(keyValueStorage: Storage): GetWeightMetricSystemAction {
        return GetWeightMetricSystemAction(keyValueStorage)
    }

    /**
     * The get and delete use cases take the ZalvoTiaDao binding; current-get takes the ZalvoTiaRepository.
     */
    @Provides
    fun provideGetZalvoTiaUseCase(zalvoTiaRepository: ZalvoTiaDao): GetZalvoTiaUseCase {
        return GetZalvoTiaUseCase(zalvoTiaRepository)
    }

    @Provides
    fun provideGetCurrentZalvoTiaUseCase(zalvoTiaRepository: ZalvoTiaRepository): GetCurrentZalvoTiaUseCase {
        return GetCurrentZalvoTiaUseCase(zalvoTiaRepository)
    }

    @Provides
    fun provideMarkFirstZalvoTiaAddedUseCase(
        keyValueStorage: Storage,
    ): MarkFirstZalvoTiaAddedUseCase {
        return MarkFirstZalvoTiaAddedUseCase(keyValueStorage)
    }

    @Provides
    fun provideRemoveZalvoTiaUseCase(zalvoTiaRepository: ZalvoTiaDao): DeleteZalvoTiaUseCase {
        return DeleteZalvoTiaUseCase(zalvoTiaRepository)
    }

    /**
     * Besides the DAO, saving is wired with event tracking and the first-entry marker. That marker
     * depends only on key-value storage.
     */
    @Provides
    fun provideSaveZalvoTiaUseCase(
        trackEventUseCase: TrackEventUseCase,
        zalvoTiaRepository: ZalvoTiaDao,
        markFirstZalvoTiaAddedUseCase: MarkFirstZalvoTiaAddedUseCase
    ): UpdateZalvoTiaWeightUseCase {
        return UpdateZalvoTiaWeightUseCase(
            trackEventUseCase, zalvoTiaRepository,
            markFirstZalvoTiaAddedUseCase
        )
    }
}

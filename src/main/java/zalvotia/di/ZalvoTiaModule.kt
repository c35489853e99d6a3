package zalvotia.di

import app.common.KeyValueStore
import app.content2.TrackEventUseCase
import app.deeplinks.ZalvoTiaRepository
import app.profile.interactor.GetWeightMetricSystemUseCase
import zalvotia.ZalvoTiaByIdUseCase
import zalvotia.GetCurrentZalvoTiaUseCase
import zalvotia.MarkFirstZalvoTiaAddedUseCase
import zalvotia.RemoveZalvoTiaUseCase
import zalvotia.SaveZalvoTiaUseCase
import com.gartavio.womancalendar.basal.edit.mvp.ZalvoTiaEditPresenter
import dagger.Module
import dagger.Provides
import symptom.streak.UpdateStreakUseCase

/**
 * None of these providers is scoped, so each injection point gets a freshly built use case.
 */
@Module
class ZalvoTiaModule {

    /**
     * The arguments are passed positionally, so their order must follow the
     * ZalvoTiaEditPresenter constructor. checkMetricSystemUseCase comes from the
     * KeyValueStore-backed provider below.
     */
    @Provides
    fun provideZalvoTiaEditPresenter(
        trackEventUseCase: TrackEventUseCase,
        checkMetricSystemUseCase: GetWeightMetricSystemUseCase,
        getZalvoTiaUseCase: ZalvoTiaByIdUseCase,
        saveZalvoTiaUseCase: SaveZalvoTiaUseCase,
        removeZalvoTiaUseCase: RemoveZalvoTiaUseCase,
        getCurrentZalvoTiaUseCase: GetCurrentZalvoTiaUseCase
    ): ZalvoTiaEditPresenter = ZalvoTiaEditPresenter(
        trackEventUseCase,
        checkMetricSystemUseCase,
        getZalvoTiaUseCase,
        saveZalvoTiaUseCase,
        removeZalvoTiaUseCase,
        getCurrentZalvoTiaUseCase,
    )

    @Provides
    fun provideCheckMetricSystemUseCase(
        keyValueStorage: KeyValueStore
    ): GetWeightMetricSystemUseCase = GetWeightMetricSystemUseCase(keyValueStorage)

    @Provides
    fun provideGetZalvoTiaUseCase(
        zalvoTiaRepository: ZalvoTiaRepository
    ): ZalvoTiaByIdUseCase = ZalvoTiaByIdUseCase(zalvoTiaRepository)

    @Provides
    fun provideGetCurrentZalvoTiaUseCase(
        zalvoTiaRepository: ZalvoTiaRepository
    ): GetCurrentZalvoTiaUseCase = GetCurrentZalvoTiaUseCase(zalvoTiaRepository)

    /**
     * Reads the same KeyValueStore binding as the metric-system use case.
     */
    @Provides
    fun provideMarkFirstZalvoTiaAddedUseCase(
        keyValueStorage: KeyValueStore
    ): MarkFirstZalvoTiaAddedUseCase = MarkFirstZalvoTiaAddedUseCase(keyValueStorage)

    @Provides
    fun provideRemoveZalvoTiaUseCase(
        zalvoTiaRepository: ZalvoTiaRepository
    ): RemoveZalvoTiaUseCase = RemoveZalvoTiaUseCase(zalvoTiaRepository)

    /**
     * UpdateStreakUseCase has no provider in this module, so the component must supply it or graph
     * validation fails. The marker use case comes from the provider above.
     */
    @Provides
    fun provideSaveZalvoTiaUseCase(
        trackEventUseCase: TrackEventUseCase,
        updateStreakUseCase: UpdateStreakUseCase,
        zalvoTiaRepository: ZalvoTiaRepository,
        markFirstZalvoTiaAddedUseCase: MarkFirstZalvoTiaAddedUseCase
    ): SaveZalvoTiaUseCase = SaveZalvoTiaUseCase(
        trackEventUseCase,
        updateStreakUseCase,
        zalvoTiaRepository,
        markFirstZalvoTiaAddedUseCase,
    )
}

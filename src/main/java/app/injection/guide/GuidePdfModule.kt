/*
 * Dagger module that wires the guide PDF feature: GuideSource is backed by GuidePdfServiceImpl
 * over ApiService and KeyValueStore, GuidePdfUseCase wraps that source, and the presenter combines
 * the use case with TrackEventUseCase and a GuideSaveService built from the Application. No
 * provider carries a scope annotation, so Dagger builds a new instance for each injection.
 */
package app.injection.guide

import android.app.Application
import app.common.KeyValueStore
import analytics.TrackEventUseCase
import app.data.api.ApiService
import app.guide.GuideSource
import com.gartavio.womancalendar.paywall.guide.pdf.mvp.GuidePdfPresenter
import dagger.Module
import dagger.Provides
import zenlevex.GuidePdfUseCase
import guidepdf.GuidePdfServiceImpl
import guidepdf.GuideSaveService

@Module
class GuidePdfModule {

    @Provides
    fun provideGetGuideUseCase(guidePdfService: GuideSource): GuidePdfUseCase {
        return GuidePdfUseCase(guidePdfService)
    }

    @Provides
    fun providePresenter(
        trackEventUseCase: TrackEventUseCase,
        guideSaveService: GuideSaveService,
        getGuideUseCase: GuidePdfUseCase,
    ): GuidePdfPresenter {
        return GuidePdfPresenter(trackEventUseCase, guideSaveService, getGuideUseCase)
    }

    @Provides
    fun provideGuidePdfService(
        apiService: ApiService,
        keyValueStorage: KeyValueStore
    ): GuideSource {
        return GuidePdfServiceImpl(apiService, keyValueStorage)
    }

    @Provides
    fun provideGuideSaveService(appContext: Application): GuideSaveService {
        return GuideSaveService(appContext)
    }
}

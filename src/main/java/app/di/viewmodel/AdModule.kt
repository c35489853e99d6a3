/*
 * Dagger bindings for the ad banner. The companion object supplies a CreationExtras-to-ViewModel
 * function that wraps seven ad dependencies into an AdViewModelInitializer, plus the use cases
 * that function needs. The shown, hidden and clicked use cases all draw on the same key-value
 * storage binding. The shown use case also takes the session fetch action, and the padding
 * provider takes the config reader.
 */
package app.di.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import ads.AdInitializer as AdService
import app.ads.ShouldShowAdUseCase as CanShowAdUseCase
import app.ads.BannerPaddingsProvider as GetAdPaddingUseCase
import app.ads.RecordAdClickUseCase as MarkAdClickedUseCase
import app.ads.MarkAdHiddenUseCase
import app.ads.MarkAdShownUseCase
import app.content2.TrackEventUseCase
import session.usecase.SessionFetchAction as GetSession
import app.payments.config.PrefsReader as RemoteConfigService
import dagger.Module
import dagger.Provides
import app.common.KeyValueStore as Storage

@Module
abstract class AdModule {

    /**
     * Marking the companion as a module lets Dagger call these providers without an instance of
     * the abstract outer class.
     */
    @Module
    companion object {
        @Provides
        fun provideAdViewModelInitializer(
            adService: AdService,
            canShowAdUseCase: CanShowAdUseCase,
            trackEventUseCase: TrackEventUseCase,
            markAdShownUseCase: MarkAdShownUseCase,
            markAdHiddenUseCase: MarkAdHiddenUseCase,
            getAdPaddingUseCase: GetAdPaddingUseCase,
            markAdClickedUseCase: MarkAdClickedUseCase,
        ): Function1<CreationExtras, ViewModel> {
            // The binding's type is the bare function type, so injection sites must ask for
            // exactly Function1<CreationExtras, ViewModel>.
            return AdViewModelInitializer(
                adService,
                canShowAdUseCase,
                trackEventUseCase,
                markAdShownUseCase,
                markAdHiddenUseCase,
                getAdPaddingUseCase,
                markAdClickedUseCase,
            )
        }

        @Provides
        fun provideMarkAdShownUseCase(
            keyValueStorage: Storage,
            getSessionUseCase: GetSession,
        ): MarkAdShownUseCase {
            return MarkAdShownUseCase(keyValueStorage, getSessionUseCase)
        }

        @Provides
        fun provideMarkAdHiddenUseCase(keyValueStorage: Storage): MarkAdHiddenUseCase {
            return MarkAdHiddenUseCase(keyValueStorage)
        }

        @Provides
        fun provideGetAdPaddingUseCase(remoteConfigService: RemoteConfigService): GetAdPaddingUseCase {
            return GetAdPaddingUseCase(remoteConfigService)
        }

        @Provides
        fun provideMarkAdClickedUseCase(keyValueStorage: Storage): MarkAdClickedUseCase {
            return MarkAdClickedUseCase(keyValueStorage)
        }
    }
}

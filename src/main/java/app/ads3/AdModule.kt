/*
 * Supplies the dependency graph with the banner ad view model's creator and with several use cases
 * it needs. The creator is a function from CreationExtras to ViewModel, backed by
 * AdViewModelFactory, which takes seven dependencies. Four of those dependencies are built here
 * from a key-value store, a prefs reader and a session fetch action. The other three are not built
 * in this module. All providers sit in the companion object, so Dagger can call them statically on
 * the abstract module.
 */
package app.ads3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import app.ads.BannerPaddingsProvider
import app.ads.MarkAdHiddenUseCase
import app.ads.MarkAdShownUseCase
import app.ads.RecordAdClickUseCase
import app.ads.ShouldShowAdUseCase
import app.common.KeyValueStore
import app.content2.TrackEventUseCase
import app.payments.config.PrefsReader
import ads.AdInitializer
import dagger.Module
import dagger.Provides
import session.usecase.SessionFetchAction

@Module
abstract class AdModule {

    companion object {

        /**
         * The JvmSuppressWildcards marks keep the Java signature a plain Function1 of
         * CreationExtras to ViewModel with no wildcards, so this binding matches injection sites
         * declaring that exact function type.
         */
        @Provides
        fun provideAdViewModelFactory(
            adService: AdInitializer,
            canShowAdUseCase: ShouldShowAdUseCase,
            trackEventUseCase: TrackEventUseCase,
            markAdShownUseCase: MarkAdShownUseCase,
            markAdHiddenUseCase: MarkAdHiddenUseCase,
            getAdPaddingUseCase: BannerPaddingsProvider,
            markAdClickedUseCase: RecordAdClickUseCase,
        ): (@JvmSuppressWildcards CreationExtras) -> @JvmSuppressWildcards ViewModel {
            // The creator keeps these instances and hands the same ones to every view model it
            // builds.
            return AdViewModelFactory(
                adService,
                canShowAdUseCase,
                trackEventUseCase,
                markAdShownUseCase,
                markAdHiddenUseCase,
                getAdPaddingUseCase,
                markAdClickedUseCase,
            )
        }

        /**
         * Padding values come from the prefs reader.
         */
        @Provides
        fun provideGetAdPaddingUseCase(
            remoteConfigService: PrefsReader
        ): BannerPaddingsProvider {
            return BannerPaddingsProvider(remoteConfigService)
        }

        @Provides
        fun provideMarkAdClickedUseCase(
            keyValueStorage: KeyValueStore
        ): RecordAdClickUseCase {
            return RecordAdClickUseCase(keyValueStorage)
        }

        @Provides
        fun provideMarkAdHiddenUseCase(
            keyValueStorage: KeyValueStore,
        ): MarkAdHiddenUseCase {
            return MarkAdHiddenUseCase(keyValueStorage)
        }

        /**
         * Unlike the hidden and clicked use cases, which need only the store, this one also takes
         * the session fetch action.
         */
        @Provides
        fun provideMarkAdShownUseCase(
            keyValueStorage: KeyValueStore,
            getSessionUseCase: SessionFetchAction
            ): MarkAdShownUseCase {
            return MarkAdShownUseCase(keyValueStorage, getSessionUseCase)
        }

    }

}

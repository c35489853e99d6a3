/*
 * Factory functions for the ZenleVex banner graph, kept in a companion object so they can be
 * called without a module instance. TrialActivationDateUseCase feeds ZenleVexAvailableDateUseCase,
 * which in turn feeds both UpdateZenleVexBannerStateUseCase and the view model initializer.
 * KeyValueStore backs the trial date, the guide-downloaded flag and the banner state.
 */
package app.zenlevex.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import app.assistant.zenlevex.UpdateZenleVexBannerStateUseCase
import app.cards.TrialActivationDateUseCase
import app.common.KeyValueStore
import app.content2.TrackEventUseCase
import zenlevex.ZenleVexAvailableDateUseCase
import zenlevex.SetGuideDownloadedUseCase
import session.usecase.SessionFetchAction

public abstract class ZenleVexModule {

    public companion object {

        /**
         * Returned as a plain Function1 so callers can register it as a view model initializer
         * that takes CreationExtras.
         */
        public fun provideZenleVexViewModelInitializer(
            trackEventUseCase: TrackEventUseCase,
            markGuideBannerClosedUseCase: UpdateZenleVexBannerStateUseCase,
            getZenleVexAvailableDateUseCase: ZenleVexAvailableDateUseCase,
        ): Function1<CreationExtras, ViewModel> {
            return ZenleVexViewModelInitializer(
                trackEventUseCase = trackEventUseCase,
                markGuideBannerClosedUseCase = markGuideBannerClosedUseCase,
                getZenleVexAvailableDateUseCase = getZenleVexAvailableDateUseCase,
            )
        }

        /**
         * The banner-state use case needs both the guide-downloaded marker and the available-date
         * check, so it depends on the two providers below.
         */
        public fun provideMarkGuideBannerClosedUseCase(
            keyValueStorage: KeyValueStore,
            getSessionUseCase: SessionFetchAction,
            markGuideDownloadedUseCase: SetGuideDownloadedUseCase,
            getZenleVexAvailableDateUseCase: ZenleVexAvailableDateUseCase,
        ): UpdateZenleVexBannerStateUseCase {
            return UpdateZenleVexBannerStateUseCase(
                keyValueStorage = keyValueStorage,
                getSessionUseCase = getSessionUseCase,
                markGuideDownloadedUseCase = markGuideDownloadedUseCase,
                getZenleVexAvailableDateUseCase = getZenleVexAvailableDateUseCase,
            )
        }

        /**
         * The availability date is derived from the trial activation date alone.
         */
        public fun provideZenleVexAvailableDate(
            getTrialActivatedDateUseCase: TrialActivationDateUseCase,
        ): ZenleVexAvailableDateUseCase {
            return ZenleVexAvailableDateUseCase(
                getTrialActivatedDateUseCase = getTrialActivatedDateUseCase,
            )
        }

        public fun provideMarkGuideDownloadedUseCase(
            keyValueStorage: KeyValueStore,
        ): SetGuideDownloadedUseCase {
            return SetGuideDownloadedUseCase(keyValueStorage = keyValueStorage)
        }

        /**
         * Reads the trial activation date from KeyValueStore, the same store type the guide and
         * banner providers take.
         */
        public fun provideGetTrialActivatedDateUseCase(
            keyValueStorage: KeyValueStore,
        ): TrialActivationDateUseCase {
            return TrialActivationDateUseCase(keyValueStorage = keyValueStorage)
        }
    }
}

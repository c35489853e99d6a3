/*
 * Offers a static entry point that wraps the six partner-share dependencies in a
 * PartnerShareViewModelInitializer. It returns that object typed only as a
 * CreationExtras-to-ViewModel function, so callers never see the concrete class.
 */
package app.partner.di

import androidx.lifecycle.ViewModel
import analytics.TrackEventUseCase
import app.partner2.PartnerEventSource
import domain.partner.interactor.PartnerUsageGoalUseCase as GetPartnerUsageGoalUseCase
import domain.partner.interactor.RevokePartnerShareUseCase
import domain.partner.interactor.SyncPartnerShareStatusOnShowUseCase
import domain.partner.interactor.SyncPartnerShareStatusUseCase
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Abstract, so it cannot be instantiated directly, and its only member is the companion factory.
 */
abstract class PartnerShareViewModelInitializers {

    companion object {

        /**
         * Arguments are passed through in the same order as the initializer's constructor. Nothing
         * is invoked here, so no ViewModel exists until the returned function is called.
         */
        fun create(
            syncPartnerShareStatusUseCase: SyncPartnerShareStatusUseCase,
            syncPartnerShareStatusOnShowUseCase: SyncPartnerShareStatusOnShowUseCase,
            revokePartnerShareUseCase: RevokePartnerShareUseCase,
            trackEventUseCase: TrackEventUseCase,
            partnerRealtimeService: PartnerEventSource,
            getPartnerUsageGoalUseCase: GetPartnerUsageGoalUseCase
        ): (CreationExtras) -> ViewModel {
            return PartnerShareViewModelInitializer(
                syncPartnerShareStatusUseCase,
                syncPartnerShareStatusOnShowUseCase,
                revokePartnerShareUseCase,
                trackEventUseCase,
                partnerRealtimeService,
                getPartnerUsageGoalUseCase
            )
        }
    }
}

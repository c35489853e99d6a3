/*
 * Builds a PartnerConnectedViewModel from six dependencies captured at construction. The class is
 * itself a function from CreationExtras to ViewModel, so it can be passed wherever such an
 * initializer lambda is expected.
 */
package app.partner.di

import analytics.TrackEventUseCase
import androidx.lifecycle.ViewModel
import app.partner2.PartnerEventSource
import domain.partner.interactor.PartnerUsageGoalUseCase as GetPartnerUsageGoalUseCase
import domain.partner.interactor.RevokePartnerShareUseCase
import domain.partner.interactor.SyncPartnerShareStatusOnShowUseCase
import domain.partner.interactor.SyncPartnerShareStatusUseCase
import partner.connected.mvi.PartnerConnectedViewModel
import androidx.lifecycle.viewmodel.CreationExtras

class PartnerShareViewModelInitializer(
    private val syncPartnerShareStatusUseCase: SyncPartnerShareStatusUseCase,
    private val syncPartnerShareStatusOnShowUseCase: SyncPartnerShareStatusOnShowUseCase,
    private val revokePartnerShareUseCase: RevokePartnerShareUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val partnerRealtimeService: PartnerEventSource,
    private val getPartnerUsageGoalUseCase: GetPartnerUsageGoalUseCase
) : (CreationExtras) -> ViewModel {

    /**
     * Ignores extras entirely. Every call returns a new PartnerConnectedViewModel wired with the
     * same held instances, so each ViewModel it creates shares those dependency objects.
     */
    override fun invoke(extras: CreationExtras): ViewModel {

        return PartnerConnectedViewModel(
            syncPartnerShareStatusUseCase,
            syncPartnerShareStatusOnShowUseCase,
            revokePartnerShareUseCase,
            trackEventUseCase,
            partnerRealtimeService,
            getPartnerUsageGoalUseCase
        )
    }
}

/*
 * Exposes the partner ViewModel creator behind the plain function type, so callers depend only on
 * (CreationExtras) -> ViewModel.
 */
package viewmodel.partner

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import app.partner2.PartnerEventSource
import domain.partner.interactor.GetPartnerStateUseCase
import domain.partner.interactor.PartnerUsageGoalUseCase
import domain.partner.interactor.SyncPartnerShareStatusOnShowUseCase
import domain.partner.interactor.SyncPartnerShareStatusUseCase

abstract class PartnerViewModelFactories {

    companion object {
        /**
         * Passes its five arguments by position to the creator, which forwards them in the same
         * order to the ViewModel. All five types differ, so two of them cannot be swapped by
         * mistake without a type error.
         */
        fun createViewModelFactory(
            getPartnerStateUseCase: GetPartnerStateUseCase,
            syncPartnerShareStatusUseCase: SyncPartnerShareStatusUseCase,
            syncPartnerShareStatusOnShowUseCase: SyncPartnerShareStatusOnShowUseCase,
            partnerRealtimeService: PartnerEventSource,
            getPartnerUsageGoalUseCase: PartnerUsageGoalUseCase
        ): (CreationExtras) -> ViewModel = PartnerViewModelCreator(
            getPartnerStateUseCase,
            syncPartnerShareStatusUseCase,
            syncPartnerShareStatusOnShowUseCase,
            partnerRealtimeService,
            getPartnerUsageGoalUseCase
        )
    }
}

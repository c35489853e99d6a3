/*
 * Builds the partner mode card ViewModel from four use cases and an event source held by the
 * creator. Implementing the function type (CreationExtras) -> ViewModel lets it be passed wherever
 * such a creation function is expected.
 */
package viewmodel.partner

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import app.partner.PartnerModeCardViewModel
import app.partner2.PartnerEventSource
import domain.partner.interactor.GetPartnerStateUseCase
import domain.partner.interactor.PartnerUsageGoalUseCase
import domain.partner.interactor.SyncPartnerShareStatusOnShowUseCase
import domain.partner.interactor.SyncPartnerShareStatusUseCase

class PartnerViewModelCreator(
    private val getPartnerStateUseCase: GetPartnerStateUseCase,
    private val syncPartnerShareStatusUseCase: SyncPartnerShareStatusUseCase,
    private val syncPartnerShareStatusOnShowUseCase: SyncPartnerShareStatusOnShowUseCase,
    private val partnerRealtimeService: PartnerEventSource,
    private val getPartnerUsageGoalUseCase: PartnerUsageGoalUseCase,
) : (CreationExtras) -> ViewModel {

    /**
     * Extras are ignored. Each call returns a new ViewModel that shares the same held
     * dependencies, passed in constructor order.
     */
    override fun invoke(extras: CreationExtras): ViewModel = PartnerModeCardViewModel(
        getPartnerStateUseCase,
        syncPartnerShareStatusUseCase,
        syncPartnerShareStatusOnShowUseCase,
        partnerRealtimeService,
        getPartnerUsageGoalUseCase
    )
}

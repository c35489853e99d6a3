/*
 * Packs the partner use cases into a PartnerViewModelInitializer, returned as a plain function
 * from CreationExtras to ViewModel. Building it needs no per-screen data: the partner code source
 * is read from the extras only when the ViewModel is created.
 */
package partner2

import analytics.TrackEventUseCase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import domain.partner.interactor.CreatePartnerInviteUseCase
import domain.partner.interactor.GetPartnerStateUseCase
import domain.partner.interactor.PartnerUsageGoalUseCase
import domain.partner.interactor.SyncPartnerShareStatusUseCase

/**
 * Used only as a holder for its companion and declares no members of its own.
 */
abstract class PartnerViewModelFactory {

    companion object {

        /**
         * Creates an initializer that builds PartnerIntroViewModel from [CreationExtras].
         */
        fun createFactory(
            getPartnerStateUseCase: GetPartnerStateUseCase,
            createPartnerInviteUseCase: CreatePartnerInviteUseCase,
            syncPartnerShareStatusUseCase: SyncPartnerShareStatusUseCase,
            trackEventUseCase: TrackEventUseCase,
            getPartnerUsageGoalUseCase: PartnerUsageGoalUseCase
        ): (CreationExtras) -> ViewModel {
            return PartnerViewModelInitializer(
                getPartnerStateUseCase,
                createPartnerInviteUseCase,
                syncPartnerShareStatusUseCase,
                trackEventUseCase,
                getPartnerUsageGoalUseCase
            )
        }
    }
}

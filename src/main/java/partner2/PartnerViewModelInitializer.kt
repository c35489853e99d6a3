/*
 * Builds a PartnerIntroViewModel from CreationExtras, combining the use cases captured at
 * construction with the PartnerCodeSource the caller places in the extras under the
 * partnerCodeSource key.
 */
package partner2

import analytics.TrackEventUseCase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import app.partner3.PartnerIntroViewModel
import domain.partner.interactor.CreatePartnerInviteUseCase
import domain.partner.interactor.GetPartnerStateUseCase
import domain.partner.interactor.PartnerUsageGoalUseCase
import domain.partner.interactor.SyncPartnerShareStatusUseCase
import partner.PartnerCodeSource

class PartnerViewModelInitializer(
    private val getPartnerStateUseCase: GetPartnerStateUseCase,
    private val createPartnerInviteUseCase: CreatePartnerInviteUseCase,
    private val syncPartnerShareStatusUseCase: SyncPartnerShareStatusUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val getPartnerUsageGoalUseCase: PartnerUsageGoalUseCase
) : (CreationExtras) -> ViewModel {

    override fun invoke(extras: CreationExtras): ViewModel {
        val key = partnerCodeSource
        // The local val shadows the top-level key, which is why the key is first copied to key. A
        // missing extra throws IllegalStateException, naming the key's class and value, instead of
        // building a ViewModel with no source.
        val partnerCodeSource: PartnerCodeSource = extras[key]
            ?: error("Missing CreationExtra for key: ${key::class.qualifiedName} ($key)")
        return PartnerIntroViewModel(
            partnerCodeSource,
            getPartnerStateUseCase,
            createPartnerInviteUseCase,
            syncPartnerShareStatusUseCase,
            trackEventUseCase,
            getPartnerUsageGoalUseCase
        )
    }
}

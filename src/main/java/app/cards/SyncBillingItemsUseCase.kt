package app.cards

import app.billing2.BillingItemMapper.mapSubscription
import app.billing2.BillingRepository
import app.common.CompletableUseCase
import app.profile.interactor.GetUserUseCase
import app.profile.interactor.UpdateUserUseCase
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Brings the profile's subscriptions in line with the billing items the back end holds for the
 * current user: the list is replaced by those items.
 */
class SyncBillingItemsUseCase(
    private val billingService: BillingRepository,
    private val getProfileUseCase: GetUserUseCase,
    private val saveProfileUseCase: UpdateUserUseCase
) : CompletableUseCase<Void?>() {

    public override fun execute(parameter: Void?): Completable {
        return Single.defer { billingService.getPurchases(getProfileUseCase.execute(null).userId) }
            .flatMapCompletable { items ->
                val params = UpdateUserUseCase.UpdateUserParams()
                    .newBuilder()
                    .setGoals(items.map { it.mapSubscription() })
                    .build()
                Completable.fromCallable { saveProfileUseCase.executeRaw(params) }
            }
    }
}

/*
 * Lists the current user's billing items, optionally narrowed by purchase store and status. The
 * profile's userId is fetched first and passed to the billing repository. The returned list is
 * flattened into single items, run through both filters and collected back into a list. A null
 * param, or a null list inside it, disables that filter. An empty list rejects everything.
 */
package app.cards

import app.billing2.BillingItemEntity
import app.billing2.BillingRepository
import app.billing2.PurchaseStore
import app.common.SingleValueUseCase
import app.profile.interactor.GetUserUseCase
import app.dradario.UserProfile
import app.common.StoryId
import io.reactivex.Flowable
import io.reactivex.Single

class PurchaseStatusesUseCase(
    private val billingService: BillingRepository,
    private val getProfileUseCase: GetUserUseCase
) : SingleValueUseCase<PurchaseStatusesUseCase.Param, List<BillingItemEntity>>() {
    /**
     * The store filter runs before the status filter, and an item must pass both. When nothing
     * matches, the result is an empty list, not an error.
     */
    override fun execute(param: Param?): Single<List<BillingItemEntity>> =
        Single.fromCallable(::loadProfile)
            .map(::extractProfileId)
            .flatMap(billingService::getPurchases)
            .flatMapPublisher(::flattenItems)
            .filter { matchesPurchaseStore(param, it) }
            .filter { matchesStatus(param, it) }
            .toList()

    /**
     * Runs inside fromCallable, so an exception from the profile read becomes the Single's error.
     */
    private fun loadProfile(): UserProfile = getProfileUseCase.execute(null)

    private fun extractProfileId(it: UserProfile): StoryId = it.userId

    private fun flattenItems(it: List<BillingItemEntity>): Flowable<BillingItemEntity> =
        Flowable.fromIterable(it)

    /**
     * With param null or purchaseStore null this returns true. With purchaseStore = [GOOGLE_PLAY]
     * only Google Play items pass.
     */
    private fun matchesPurchaseStore(
        param: Param?,
        it: BillingItemEntity
    ): Boolean = param?.purchaseStore?.contains(it.purchaseStore) ?: true

    private fun matchesStatus(
        param: Param?,
        it: BillingItemEntity
    ): Boolean = param?.statuses?.contains(it.status) ?: true

    /**
     * Both fields default to null, meaning no filtering on that field.
     */
    data class Param(
        val purchaseStore: List<PurchaseStore>? = null,
        val statuses: List<BillingItemEntity.PurchaseStatus>? = null
    )
}

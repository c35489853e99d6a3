package app.cards

import analytics.purchase.PurchaseMetadata
import app.billing2.BillingItemEntity
import app.billing2.BillingItemMapper.mapSubscription
import app.billing2.BillingRepository
import app.billing3.Purchase2
import app.common.CompletableUseCase
import app.content2.TrackEventUseCase
import app.profile.interactor.GetUserUseCase
import app.profile.interactor.UpdateUserUseCase
import com.gartavio.womancalendar.domain.common.exception.ValidationException
import io.reactivex.Completable

/**
 * Restores a purchase the store already holds: acknowledges it, records it for the current user
 * and adds the resulting subscription to the profile. Unlike PurchaseUseCase2 no store purchase
 * is started; the product details for the record are read from the store by the purchase's
 * product id.
 */
class RestorePurchaseUseCase(
    private val billingService: BillingRepository,
    private val storeService: app.billing3.BillingRepository,
    private val getProfileUseCase: GetUserUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val saveProfileUseCase: UpdateUserUseCase,
    private val acknowledgePurchaseUseCase: AcknowledgePurchaseUseCase
) : CompletableUseCase<RestorePurchaseUseCase.Params>() {

    public override fun execute(param: Params?): Completable {
        if (param == null) {
            return Completable.error(ValidationException("Invalid param"))
        }
        return storeService.queryProducts(listOf(param.purchase.productId))
            .firstOrError()
            .flatMap { product ->
                acknowledgePurchaseUseCase.invoke2(param.purchase).andThen(
                    billingService.recordPurchase(
                        getProfileUseCase.execute(null).userId,
                        product,
                        param.purchase,
                        null,
                        true
                    )
                )
            }
            .flatMapCompletable { billingItem -> saveSubscription(billingItem) }
    }

    private fun saveSubscription(billingItem: BillingItemEntity): Completable {
        val params = UpdateUserUseCase.UpdateUserParams()
            .newBuilder()
            .setGoal(billingItem.mapSubscription())
            .build()
        // Deferred, so the profile is saved only once the purchase has been recorded.
        return Completable.fromCallable { saveProfileUseCase.executeRaw(params) }
    }

    data class Params(
        val purchase: Purchase2,
        val metadata: PurchaseMetadata
    )
}

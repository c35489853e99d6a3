/*
 * Implements BillingRepository by loading products from the backend and running a purchase in
 * fixed order: an email screen, payment tokenization, a server start request, an optional
 * confirmation screen and then status polling. Each screen step launches a launcher from the
 * shared PaymentLaunchers and then subscribes to that launcher's matching observe stream for the
 * result. The products list is shared state: queryProducts fills it and findProduct reads it.
 * Cancellations surface as UserCanceledException, and other failures in the flow become
 * PurchaseException.
 */
package app.prirotec.purchase

import androidx.lifecycle.LifecycleOwner
import app.billing3.BillingRepository
import app.billing3.InAppProduct
import app.billing3.Purchase2 as InAppPurchase
import app.billing3.ProductOffer
import app.billing4.BillingApi
import app.billing4.PaymentMethodTypeMapper
import app.billing4.ProductMapper
import payments.tokenize.TokenizeResult as PaymentResult
import confirmation.ConfirmationContract.ConfirmationParams
import confirmation.ConfirmationResult
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.Single
import java.net.SocketTimeoutException
import java.util.Currency
import payment.prirotec.PrirotecProductsRequest
import retrofit2.HttpException
import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters
import ru.evtatia.sdk.kassa.payments.checkoutParameters.SavePaymentMethod
import syvavio.payments.base.exception.PurchaseException
import syvavio.payments.base.exception.UserCanceledException
import syvavio.payments.prirotec.email.EmailResult
import prirotec.PrirotecPurchasePollRequest as PurchasePollRequest
import prirotec.PrirotecPurchaseStartRequest as PurchaseStartRequest
import prirotec.PrirotecPurchaseStatusRequest as PurchaseStatusRequest
import prirotec.PrirotecPurchaseStatusResponse as PurchaseStatusResponse

class PurchaseRepositoryImpl(
    lifecycleOwner: LifecycleOwner,
    private val apiService: BillingApi,
    private val clientApplicationKey: String,
    private val shopId: String
) : BillingRepository {

    /**
     * Added to the lifecycle in init, and used by the email, payment and confirmation steps.
     */
    private val paymentLaunchers = PaymentLaunchers()
    /**
     * Every item emitted by queryProducts is appended here. Querying the same id twice stores it
     * twice, and findProduct then takes the first match.
     */
    private val products = mutableListOf<InAppProduct>()

    init {
        lifecycleOwner.lifecycle.addObserver(paymentLaunchers)
    }

    /**
     * One backend call returns a list, which is flattened into single products. Each product is
     * mapped and then cached as it is emitted, so the cache fills only while a subscriber consumes
     * the stream.
     */
    override fun queryProducts(productIds: List<String>): Flowable<InAppProduct> =
        apiService.getProducts(PrirotecProductsRequest(productIds = productIds))
            .flatMapPublisher { Flowable.fromIterable(it) }
            .map { ProductMapper.toSubscriptionInfo(it) }
            .doOnNext(products::add)

    /**
     * An empty email result becomes a PurchaseException. A cancelled email screen fails with
     * UserCanceledException before any product lookup or payment starts.
     */
    override fun queryPurchase(productId: String): Single<InAppPurchase> {
        return getEmailAddress()
            .switchIfEmpty(Single.error(PurchaseException("Email flow failed")))
            .flatMap { purchaseProduct(productId, it) }
            .confirmPurchase()
            .map { InAppPurchaseFactory.fromPurchaseResponse(productId, it) }
    }

    /**
     * Acknowledgement is a no-op that completes at once.
     */
    override fun acknowledgePurchase(purchaseToken: String): Completable = Completable.complete()

    override fun getPurchases(): Flowable<InAppPurchase> {
        // The restore response list is flattened, and each entry is converted on its own.
        return apiService.getPurchases().flatMapPublisher { Flowable.fromIterable(it) }.map { InAppPurchaseFactory.fromRestoreResponse(it) }
    }

    override fun getCheckoutToken(): Single<String> = Single.just("RU")

    private fun getEmailAddress(): Maybe<String> {
        // The launch sits inside fromCallable, so the email screen opens only when the chain is
        // subscribed. The Unit result then triggers the subscription to the email result.
        return Maybe.fromCallable { paymentLaunchers.emailLauncher.launch(Unit) }
            .flatMap { paymentLaunchers.observeEmail() }
            .map { result ->
                when (result) {
                    is EmailResult.Success -> result.email
                    EmailResult.Cancelled -> throw UserCanceledException()
                }
            }
    }

    private fun purchaseProduct(
        productId: String,
        email: String
    ): Single<PurchaseStatusResponse> {
        // The two switchIfEmpty steps tell a missing product apart from an empty tokenization
        // result, so each case has its own error message.
        return findProduct(productId)
            .switchIfEmpty(Single.error(PurchaseException("No products to purchase")))
            .flatMapMaybe { purchaseSingleProduct(it) }
            .switchIfEmpty(Single.error(PurchaseException("Tokenization failed")))
            .flatMap { it.tokenizePayment(productId, email) }
    }

    /**
     * The backend is queried only when the cache is completely empty. If the cache holds product a
     * and b is requested, no query is made, the result is empty, and purchaseProduct fails with
     * "No products to purchase".
     */
    private fun findProduct(productId: String): Maybe<InAppProduct> = Flowable
        .fromIterable(products)
        .switchIfEmpty(queryProducts(listOf(productId)))
        .filter { it.id == productId }
        .firstElement()

    /**
     * Any tokenization result other than Success is treated as a user cancellation.
     */
    private fun purchaseSingleProduct(product: InAppProduct): Maybe<PaymentResult.Success> {
        return Single.just(product)
            .map { it.buildPaymentParameters() }
            .flatMapMaybe { it.tokenizePayment() }
            .map { result -> result as? PaymentResult.Success ?: throw UserCanceledException() }
    }

    private fun PaymentResult.Success.tokenizePayment(
        productId: String,
        email: String
    ): Single<PurchaseStatusResponse> {
        // The payment token from the tokenization screen is sent together with the shop id and the
        // user's email.
        return apiService.startPurchase(
            PurchaseStartRequest(
                productId,
                shopId,
                tokenizationResult.paymentToken,
                email
            )
        )
    }

    private fun PaymentParameters.tokenizePayment(): MaybeSource<PaymentResult> {
        // The payment screen is launched before the result stream is returned, so the result
        // arrives only through observePaymentResult.
        paymentLaunchers.purchaseLauncher.launch(this)
        return paymentLaunchers.observePaymentResult()
    }

    /**
     * The amount takes the first trial offer's price and falls back to the product price.
     * Currency.getInstance throws for a code that is not a valid ISO 4217 code.
     */
    private fun InAppProduct.buildPaymentParameters() = PaymentParameters(
        amount = Amount(
            value = offers.filterIsInstance<ProductOffer.TrialOffer>()
                .firstOrNull()?.price
                ?: price,
            currency = Currency.getInstance(currency)
        ),
        title = title,
        subtitle = subtitle,
        clientApplicationKey = clientApplicationKey,
        shopId = shopId,
        savePaymentMethod = SavePaymentMethod.ON,
        paymentMethodTypes = setOf(
            PaymentMethodType.BANK_CARD,
            PaymentMethodType.SBERBANK
        )
    )

    // Without a confirmation URL the start response is passed on unchanged.
    private fun Single<PurchaseStatusResponse>.confirmPurchase(): Single<PurchaseStatusResponse> =
        flatMap { response ->
            Single.just(response)
                .filter { it.hasToken() }
                .flatMap { it.toConfirmationSource() }
                .flatMap { pollPurchaseStatus(it) }
                .toSingle(response)
        }

    /**
     * Despite its name, this checks only for a confirmation URL, which decides whether the
     * confirmation and polling steps run.
     */
    private fun PurchaseStatusResponse.hasToken(): Boolean = confirmationUrl != null

    /**
     * Builds the confirmation parameters, shows the confirmation screen and maps a successful
     * result to this response's purchaseId.
     */
    private fun PurchaseStatusResponse.toConfirmationSource(): Maybe<String> = Single.just(this)
        .map { it.result() }
        .flatMapMaybe { it.confirmPayment() }
        .map { it.resolveConfirmationResult(this) }

    /**
     * The non-null assertion depends on confirmPurchase filtering with hasToken first. Called on a
     * response with no URL, it throws NullPointerException.
     */
    private fun PurchaseStatusResponse.result() = ConfirmationParams(
        confirmationUrl = confirmationUrl!!,
        paymentMethodType = PaymentMethodTypeMapper.toPaymentMethodType(paymentMethod),
        clientApplicationKey = clientApplicationKey,
        shopId = shopId
    )

    private fun ConfirmationParams.confirmPayment(): MaybeSource<ConfirmationResult> {
        paymentLaunchers.confirmationLauncher.launch(this)
        return paymentLaunchers.observeConfirmation()
    }

    /**
     * Success yields the purchase id that polling needs. Cancelled and Error end the chain with
     * different exception types.
     */
    private fun ConfirmationResult.resolveConfirmationResult(response: PurchaseStatusResponse): String =
        when (this) {
            ConfirmationResult.Cancelled -> throw UserCanceledException()
            ConfirmationResult.Error -> throw PurchaseException("Confirmation error")
            ConfirmationResult.Success -> response.purchaseId
        }

    /**
     * A status other than "success" produces an error, and checkStatus is called only after a
     * successful poll. The retry resubscribes the whole chain, poll included, with no limit. For
     * example, a 503 retries, while a 404 or a failed status falls through to onErrorResumeNext.
     * That step replaces every remaining error, including the "status: error" one, with "Purchase
     * polling error".
     */
    private fun pollPurchaseStatus(purchaseId: String): Maybe<PurchaseStatusResponse> =
        apiService.pollPayment(PurchasePollRequest(purchaseId))
            .filter { it.status == "success" }
            .switchIfEmpty(Maybe.error(PurchaseException("Purchase polling status: error")))
            .map { PurchaseStatusRequest(purchaseId) }
            .flatMap { apiService.checkStatus(it).toMaybe() }
            // Server errors and timeouts restart the polling.
            .retry { th: Throwable ->
                when (th) {
                    is HttpException -> th.code() >= 500
                    is SocketTimeoutException -> true
                    else -> false
                }
            }
            .onErrorResumeNext(Maybe.error(PurchaseException("Purchase polling error")))
}

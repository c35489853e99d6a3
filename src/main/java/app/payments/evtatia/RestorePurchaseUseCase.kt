/*
 * Implements the app's billing repository on top of an HTTP billing API and a payment SDK, driving
 * each purchase through screens opened by a lifecycle-bound launcher observer. A purchase first
 * asks for an email, then finds the product (cached list first, server second), tokenizes payment
 * in the SDK screen, and posts the token to start a purchase on the server. When the server reply
 * carries a confirmation URL, a confirmation screen runs and the purchase is polled until a status
 * check returns; otherwise the start reply is used directly. Product queries fill a shared
 * in-memory list that later purchases search.
 */
package app.payments.evtatia

import androidx.lifecycle.LifecycleOwner
import app.billing.product.BillingRepository
import app.billing.product.ProductIdentity
import app.billing.product.Purchase
import app.billing.product.StoreProduct
import app.billing.product.Subscription
import billing.PriroTecBillingApi
import billing.PaymentMethodMapper
import billing.ProductMapper
import payments.confirmation.ConfirmationContract.ConfirmationParams
import payments.confirmation.ConfirmationResult
import payments.tokenize.TokenizeResult
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.Maybe
import retrofit2.HttpException
import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters
import ru.evtatia.sdk.kassa.payments.checkoutParameters.SavePaymentMethod
import syvavio.payments.base.exception.PurchaseException
import syvavio.payments.base.exception.UserCanceledException
import java.net.SocketTimeoutException
import java.util.Currency
import app.prirotec.PrirotecProductsRequest
import syvavio.payments.prirotec.email.EmailResult
import prirotec.PrirotecPurchaseStatusRequest as PurchaseStatusRequest
import prirotec.PrirotecPurchasePollRequest as PollRequest
import prirotec.PrirotecPurchasePollResponse as PollResponse
import prirotec.PrirotecPurchaseStartRequest as PurchaseRequest
import prirotec.PrirotecPurchaseStatusResponse as PurchaseResponse

/**
 * The key and shop id are copied into both the tokenization and confirmation parameters; the shop
 * id also goes into the purchase start request.
 */
class RestorePurchaseUseCase(
    lifecycleOwner: LifecycleOwner,
    private val apiService: PriroTecBillingApi,
    private val clientApplicationKey: String,
    private val shopId: String,
) : BillingRepository {

    /**
     * Holds the email, tokenization and confirmation launchers and the streams their results come
     * back on; one instance is shared by every purchase flow of this use case.
     */
    private val paymentState = PaymentLauncherObserver()

    /**
     * Filled by every product query and never cleared, so a product queried twice appears twice;
     * lookups take the first entry with a matching id.
     */
    private val pendingProducts = mutableListOf<StoreProduct>()

    /**
     * The observer is added once, at construction, so it follows the owner's lifecycle before any
     * flow below launches a screen.
     */
    init {
        lifecycleOwner.lifecycle.addObserver(paymentState)
    }

    /**
     * Fetches all purchases in one call and emits them one by one, each mapped separately, so a
     * mapping failure ends the stream after the purchases already emitted.
     */
    override fun observePurchases(): Flowable<Purchase> {
        return apiService.getPurchases()
            .flatMapPublisher { purchaseResponses ->
                Flowable.fromIterable(purchaseResponses)
            }
            .map { purchaseResponse ->
                PurchaseMapper.fromPurchaseResponse(purchaseResponse)
            }
    }

    /**
     * Completes at once without any server call, so acknowledgement does nothing in this
     * repository.
     */
    override fun acknowledgePurchase(purchaseToken: String): Completable {
        return Completable.complete()
    }

    /**
     * Always emits the fixed string "RU" and never reaches the server.
     */
    override fun observeUserMessages(): Single<String> {
        return Single.just("RU")
    }

    /**
     * Steps run in sequence: email, product lookup and tokenization, purchase start, then optional
     * confirmation and polling. An email flow that completes with no value fails as
     * PurchaseException, while a cancelled email screen fails as UserCanceledException from
     * extractEmail. The result is mapped with the caller's product id, not an id taken from the
     * server reply.
     */
    override fun purchase(storeProduct: StoreProduct): Single<Purchase> {
        return requestEmail()
            .switchIfEmpty(
                Single.error(PurchaseException("Email flow failed"))
            )
            .flatMap { email ->
                startPurchaseFlow(
                    storeProduct = storeProduct,
                    email = email
                )
            }
            .flatMap { purchaseStatus ->
                handlePurchaseStatus(purchaseStatus)
            }
            .map { purchaseResponse ->
                PurchaseMapper.fromProductResponse(
                    productId = storeProduct.productId,
                    response = purchaseResponse
                )
            }
    }

    /**
     * Sends all ids in one request, converts each reply, and records every converted product in
     * the pending list as a side effect before pairing. Collecting into a list and pairing
     * restores the order of the requested ids and drops ids the server did not return.
     */
    override fun queryProductDetails(productIds: List<ProductIdentity>): Flowable<Pair<ProductIdentity, StoreProduct>> {
        return apiService.getProducts(
            PrirotecProductsRequest(
                productIds = productIds.map { it.productId }
            )
        )
            .flatMapPublisher { productResponses ->
                Flowable.fromIterable(productResponses)
            }
            .map { productResponse ->
                ProductMapper.toProduct(productResponse)
            }
            .doOnNext { storeProduct ->
                addPendingProduct(storeProduct)
            }
            .toList()
            .map { storeProducts ->
                pairProducts(
                    productIds = productIds,
                    storeProducts = storeProducts
                )
            }
            .flattenAsFlowable { productPairs ->
                productPairs
            }
    }

    // ########################  EMAIL ###############################
    private fun requestEmail(): Maybe<String> {
        // The email screen is launched only when this Maybe is subscribed, inside fromCallable;
        // the Unit it emits then switches to the email result stream, and an empty result stream
        // leaves the Maybe empty.
        return Maybe
            .fromCallable { requestEmailSignal() }
            .flatMap {
                paymentState
                    .observeEmail()
            }
            .map { emailResult ->
                extractEmail(emailResult)
            }
    }

    private fun requestEmailSignal() {
        paymentState
            .emailLauncher
            .launch(Unit)
    }

    /**
     * Cancellation is thrown as UserCanceledException, which the surrounding Rx map turns into an
     * error of the email Maybe; the when covers both results shown.
     */
    private fun extractEmail(emailResult: EmailResult): String {
        return when (emailResult) {
            EmailResult.Cancelled -> throw UserCanceledException()
            is EmailResult.Success -> emailResult.email
        }
    }
    // ########################  EMAIL END###############################

    // ########################  PURCHASE ###############################
    private fun startPurchaseFlow(
        storeProduct: StoreProduct,
        email: String
    ): Single<PurchaseResponse> {

        // Two empty cases become distinct errors: no matching product gives "No products to
        // purchase", and a payment screen that returns nothing gives "Tokenization failed".
        // Because findStoreProduct stops at its first match, the server query inside it is
        // subscribed only when no cached product matches. Tokenization uses the found product's
        // price and title, while createPayment still sends the caller's product id.
        return findStoreProduct(storeProduct)
            .switchIfEmpty(
                Single.error(PurchaseException("No products to purchase"))
            )
            .flatMapMaybe { existedStoreProduct ->
                tokenizeFor(existedStoreProduct)
            }
            .switchIfEmpty(
                Single.error(PurchaseException("Tokenization failed"))
            )
            .flatMap { tokenResult ->
                createPayment(
                    storeProduct = storeProduct,
                    email = email,
                    tokenResult = tokenResult
                )
            }
    }

    private fun tokenizeFor(product: StoreProduct): Maybe<TokenizeResult.Success> {
        return tokenizeProductFlow(product)
    }

    // Already loaded products first, then the product fetched from the server
    private fun findStoreProduct(storeProduct: StoreProduct): Maybe<StoreProduct> =
        Flowable.fromIterable(pendingProducts)
            .concatWith(
                queryProductDetails(listOf(storeProduct))
                    .map { product -> product.second }
            )
            .filter { product -> isSameProduct(product, storeProduct) }
            .firstElement()

    /**
     * Only the product id, shop id, the token from the SDK result and the email are sent; the
     * server reply decides whether confirmation follows.
     */
    private fun createPayment(
        storeProduct: StoreProduct,
        email: String,
        tokenResult: TokenizeResult.Success
    ): Single<PurchaseResponse> {
        return apiService.startPurchase(
            PurchaseRequest(
                productId = storeProduct.productId,
                shopId = shopId,
                paymentToken = tokenResult.tokenizationResult.paymentToken,
                userEmail = email
            )
        )
    }
    // ########################  PURCHASE END###############################

    // ########################  POLLING ###############################
    private fun handlePurchaseStatus(purchaseStatus: PurchaseResponse): Single<PurchaseResponse> {
        // Runs confirmation and polling only when the reply has a confirmation URL. If it has
        // none, the filter empties the chain and toSingle returns the start reply unchanged; the
        // same fallback applies if confirmation or polling completes empty. Errors from either
        // step propagate.
        return Single.just(purchaseStatus)
            .filter(::hasConfirmationUrl)
            .flatMap(::resolveConfirmationFor)
            .flatMap(::startPolling)
            .toSingle(purchaseStatus)
    }

    private fun hasConfirmationUrl(response: PurchaseResponse): Boolean {
        return response.confirmationUrl != null
    }

    private fun resolveConfirmationFor(response: PurchaseResponse): Maybe<String> {
        return resolveConfirmation(response = response)
    }

    private fun startPolling(purchaseId: String): Maybe<PurchaseResponse> {
        return pollPurchase(purchaseId = purchaseId)
    }

    private fun pollPurchase(purchaseId: String): Maybe<PurchaseResponse> {
        // Calls the poll endpoint, accepts only a status of exactly "success", then fetches the
        // final status by purchase id. Retry resubscribes the whole chain, repeating the poll
        // call, for as long as isRetryableError allows, with no retry count. Any error left after
        // that, including the non-success status error, is replaced by PurchaseException("Purchase
        // polling error").
        return apiService.pollPurchase(
            PollRequest(purchaseId = purchaseId)
        )
            .filter(::isPollSuccess)
            .switchIfEmpty(
                Maybe.error(
                    PurchaseException("Purchase polling status: error")
                )
            )
            .map { purchaseStatusResponse ->
                buildStatusRequest(
                    purchaseId = purchaseId,
                    response = purchaseStatusResponse
                )
            }
            .flatMap { request ->
                apiService
                    .checkPurchaseStatus(request)
                    .toMaybe()
            }
            .retry { throwable ->
                isRetryableError(th = throwable)
            }
            .onErrorResumeNext(
                Maybe.error(PurchaseException("Purchase polling error"))
            )
    }

    /**
     * The comparison is case-sensitive, so "SUCCESS" counts as a failure.
     */
    private fun isPollSuccess(response: PollResponse): Boolean {
        return response.status == "success"
    }

    private fun buildStatusRequest(
        purchaseId: String,
        response: PollResponse,
    ): PurchaseStatusRequest {
        return PurchaseStatusRequest(
            purchaseId = purchaseId
        )
    }

    /**
     * Server-side HTTP errors and socket timeouts are retried; everything else, including
     * PurchaseException, stops retrying. For example, a 503 reply repeats the poll, while a 404 or
     * 429 goes straight to the error replacement.
     */
    private fun isRetryableError(th: Throwable): Boolean {
        return when (th) {
            is HttpException -> {
                th.code() >= 500
            }

            is SocketTimeoutException -> {
                true
            }

            else -> {
                false
            }
        }
    }
    // ########################  POLLING END###############################

    // ########################  CONFIRMATION ###############################
    private fun resolveConfirmation(response: PurchaseResponse): Maybe<String> {
        // Builds the SDK confirmation parameters, launches the confirmation screen, and turns its
        // result into the purchase id that startPolling receives. An empty confirmation stream
        // leaves this Maybe empty, which handlePurchaseStatus answers with the original start
        // reply.
        return Single.just(response)
            .map { purchaseStatus ->
                buildConfirmationParams(purchaseStatus)
            }
            .flatMapMaybe { params ->
                confirmPayment(params)
            }
            .map { result ->
                extractConfirmationResult(response = response, result = result)
            }
    }


    private fun buildConfirmationParams(
        response: PurchaseResponse
    ): ConfirmationParams {
        // The non-null assertion relies on hasConfirmationUrl having filtered out replies without
        // a URL before this runs.
        return ConfirmationParams(
            confirmationUrl = response.confirmationUrl!!,
            paymentMethodType = PaymentMethodMapper
                .toPaymentMethodType(response.paymentMethod),
            clientApplicationKey = clientApplicationKey,
            shopId = shopId
        )
    }

    /**
     * The launch is a side effect of this call, made inside the caller's flatMapMaybe at
     * subscription time; the outcome is read only through observeConfirmation.
     */
    private fun confirmPayment(
        params: ConfirmationParams,
    ): Maybe<ConfirmationResult> {
        paymentState
            .confirmationLauncher
            .launch(params)

        return paymentState
            .observeConfirmation()
    }

    /**
     * Only success yields a value, the purchase id from the start reply; cancellation and SDK
     * errors are thrown, with the error description put into the exception message.
     */
    private fun extractConfirmationResult(
        response: PurchaseResponse,
        result: ConfirmationResult,
    ): String {
        return when (result) {
            ConfirmationResult.Cancelled -> {
                throw UserCanceledException()
            }

            is ConfirmationResult.Error -> {
                throw PurchaseException("Confirmation error ${result.errorDescription}")
            }

            ConfirmationResult.Success -> {
                response.purchaseId
            }
        }
    }
    // ########################  CONFIRMATION END ###############################
    private fun isSameProduct(
        product: StoreProduct,
        storeProduct: StoreProduct
    ): Boolean {
        return product.productId == storeProduct.productId
    }

    /**
     * Parameters are built inside Single.map so that a failure while building them, such as a null
     * title or an unknown currency code, becomes an error of the returned Maybe rather than an
     * exception thrown from this call.
     */
    private fun tokenizeProductFlow(
        storeProduct: StoreProduct,
    ): Maybe<TokenizeResult.Success> {

        val paymentParameters = Single
            .just(storeProduct)
            .map { product ->
                buildPaymentParameters(
                    storeProduct = product
                )
            }

        return paymentParameters
            .flatMapMaybe { parameters ->
                startPayment(paymentParameters = parameters)
            }
            .map { result ->
                requireSuccessResult(result = result)
            }

    }

    /**
     * The amount prefers the free-trial price when the product is a Subscription whose trial has
     * price details, else the product price; the currency always comes from the product's own
     * price details. For example, a subscription priced 499 with a trial priced 1 is tokenized for
     * 1 in the product currency.
     */
    private fun buildPaymentParameters(
        storeProduct: StoreProduct
    ): PaymentParameters {
        // A subscription with a free trial is charged the trial price
        val amountValue = (storeProduct as? Subscription)
            ?.freeTrial
            ?.priceDetails
            ?.price
            ?: storeProduct.priceDetails.price

        // Currency.getInstance throws IllegalArgumentException for a code that is not an ISO 4217
        // currency.
        val currency = Currency
            .getInstance(storeProduct.priceDetails.currencyCode)

        val amount = Amount(
            value = amountValue,
            currency = currency
        )

        // Title and description must be non-null, or the !! throws NullPointerException. The
        // payment method is saved, and four payment method types are offered.
        return PaymentParameters(
            amount = amount,
            title = storeProduct.title!!,
            subtitle = storeProduct.description!!,
            clientApplicationKey = clientApplicationKey,
            shopId = shopId,
            savePaymentMethod = SavePaymentMethod.ON,
            paymentMethodTypes = setOf(
                PaymentMethodType.BANK_CARD,
                PaymentMethodType.SBERBANK,
                PaymentMethodType.SBP,
                PaymentMethodType.ALFA_PAY
            )
        )
    }

    /**
     * Launches the SDK payment screen with the parameters and returns the stream on which the
     * observer delivers the tokenize result.
     */
    private fun startPayment(
        paymentParameters: PaymentParameters
    ): Maybe<TokenizeResult> {
        paymentState
            .purchaseLauncher
            .launch(paymentParameters)

        return paymentState
            .observePurchase()
    }

    /**
     * Any result other than Success, whatever its kind, is reported as a user cancellation.
     */
    private fun requireSuccessResult(
        result: TokenizeResult,
    ): TokenizeResult.Success {
        return result as? TokenizeResult.Success
            ?: throw UserCanceledException()
    }

    /**
     * Keeps the order of the requested ids, pairs each with the first product of the same id, and
     * skips ids without one. For example, ids [a, b, c] with products [c, a] give [(a, product a),
     * (c, product c)]; a duplicated id yields a pair each time.
     */
    private fun pairProducts(
        productIds: List<ProductIdentity>,
        storeProducts: List<StoreProduct>,
    ): List<Pair<ProductIdentity, StoreProduct>> {
        val result = mutableListOf<Pair<ProductIdentity, StoreProduct>>()

        productIds.forEach { productId ->
            val storeProduct = storeProducts.firstOrNull {
                it.productId == productId.productId
            } ?: return@forEach

            result.add(
                Pair(productId, storeProduct)
            )
        }

        return result
    }

    /**
     * Appends without checking for an existing entry; findStoreProduct reads this list.
     */
    private fun addPendingProduct(storeProduct: StoreProduct) {
        pendingProducts.add(storeProduct)
    }
}

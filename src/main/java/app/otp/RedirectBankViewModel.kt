/*
 * View model for the redirect-to-bank screen. It logs a metric when the screen appears and another
 * when the button is tapped, then forwards the tap to the reducer as a redirect action. It also
 * builds an android-app deep link to an installed app that can handle a view intent, using the
 * merchant's order id. Any event it does not recognise goes to the base view model.
 */
package app.otp

import android.content.Context
import android.content.Intent
import android.net.Uri
import npi.spay.MissingMerchantDataException

internal class RedirectBankViewModel(
    metricFacade: MetricFacade,
    sPayDataContract: SPayDataContract,
    sPaySdkReducer: SPaySdkReducer,
    private val spayStorage: SPayStorage,
    private val sPaySdkConfigRepository: SPaySdkConfigRepository,
) : BaseViewModel(
    metricFacade = metricFacade,
    dataContract = sPayDataContract,
    sPaySdkReducer = sPaySdkReducer,
) {

    private val deferredHelper by lazy(DeferredHelperInitializer(this))

    override fun handleEvent(event: ViewEvent) {
        when (event) {
            is RedirectViewAppeared -> {
                // The status is logged only when the stored order status is a PaymentLcStatus;
                // otherwise rawData is null.
                val orderStatus = spayStorage.state.value.orderStatus
                logEvent(
                    metricAction = MetricAction.LC_STATUS_REDIRECT_VIEW_APPEARED,
                    rawData = (orderStatus as? PaymentLcStatus)?.status,
                )
            }

            is RedirectBankButtonClicked -> {
                logEvent(
                    metricAction = MetricAction.TOUCH_REDIRECT_BANK_BUTTON,
                    rawData = "was actually redirect: ${event.bankAppWasFound}",
                )
                // Sent after logging, whether or not a bank app was found.
                sPaySdkReducer.send(RedirectToBankAction)
            }

            else -> super.handleEvent(event)
        }
    }

    fun resolveBankAppLink(context: Context): BankAppLink? {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(StringResolver.resolve("")))
        val list = context.packageManager.queryIntentActivities(
            browserIntent,
            0
        )
        // If no activity can handle the intent, there is no link and the caller gets null.
        if (list.isEmpty()) return null

        val packageNames = list.mapNotNull { it.activityInfo?.packageName }
        // Prefers the package that matches the resolved name and otherwise falls back to the first
        // package found. The result is null only if no activity reported a package name.
        val bankPackage = packageNames.firstOrNull {
            it == if (BuildEnvironment.current() == "PROD") StringResolver.resolve("") else StringResolver.resolve("")
        } ?: packageNames.firstOrNull()

        return bankPackage?.let {
            // Merchant data is read only after a package has been chosen; if it is missing,
            // MissingMerchantDataException is thrown instead of null being returned.
            val orderId = (dataContract.merchantData ?: throw MissingMerchantDataException).orderId
            BankAppLink(
                uri = Uri.Builder()
                    .scheme("android-app")
                    .authority(it)
                    .path(StringResolver.resolve(""))
                    .appendQueryParameter("bankInvoiceId", orderId)
                    .appendQueryParameter("operationType", "")
                    .build(),
                packageName = it,
            )
        }
    }
}

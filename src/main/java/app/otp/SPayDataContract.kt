package app.otp

/**
 * What the merchant handed to the pay SDK; merchantData is null until the merchant set it.
 */
interface SPayDataContract {

    val merchantData: MerchantData?
}

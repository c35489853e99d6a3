// Stand-in for the bank-app pay SDK's error for a payment asked before the merchant's data is set
package npi.spay

object MissingMerchantDataException : IllegalStateException("Merchant data is not set")

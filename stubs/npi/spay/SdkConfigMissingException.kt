// Stand-in for the bank-app pay SDK's error for a screen used before its config is loaded
package npi.spay

object SdkConfigMissingException : IllegalStateException("SDK config is not loaded")

// Stand-in for the bank-app pay SDK's initialization result (the SDK is not served by the registry)
package spay.sdk.api

sealed interface InitializationResult {
    object Success : InitializationResult {
        override fun toString() = "Success"
    }
}

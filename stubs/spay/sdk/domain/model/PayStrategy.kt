// Stand-in for the bank-app pay SDK's payment strategy (the SDK is not served by the registry)
package spay.sdk.domain.model

abstract class PayStrategy {

    class PayWithBinding : PayStrategy() {

        enum class FeatureVersion {
            DEPRECATED,
            MVP0,
        }
    }
}

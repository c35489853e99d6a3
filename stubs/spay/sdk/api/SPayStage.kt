// Stand-in for the bank-app pay SDK's stage setting (the SDK is not served by the registry)
package spay.sdk.api

enum class SPayStage {
    Prod,
    SandboxRealBankApp,
    SandBoxWithoutBankApp,
}

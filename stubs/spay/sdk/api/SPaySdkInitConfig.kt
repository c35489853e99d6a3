// Stand-in for the bank-app pay SDK's init settings (the SDK is not served by the registry)
package spay.sdk.api

class SPaySdkInitConfig(
    val initDevelopmentMocks: Boolean,
    val stage: SPayStage,
    val needValidatePaymentToken: Boolean,
    val needLongBankAppNames: Boolean,
    val initializationCallback: (InitializationResult) -> Unit,
)

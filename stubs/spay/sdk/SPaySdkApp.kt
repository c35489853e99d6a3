// Stand-in for the bank-app pay SDK's entry object (the SDK is not served by the registry): no bank app or
// payment service here, so initializing only reports its result to the callback
package spay.sdk

import android.content.Context
import spay.sdk.api.InitializationResult
import spay.sdk.api.SPaySdkInitConfig

class SPaySdkApp private constructor() {

    fun initialize(context: Context, config: SPaySdkInitConfig) {
        config.initializationCallback(InitializationResult.Success)
    }

    companion object {
        private val instance = SPaySdkApp()

        @JvmStatic
        fun getInstance(): SPaySdkApp = instance
    }
}

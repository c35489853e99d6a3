/*
 * Starts the SberPay SDK on the production stage with payment token validation on, then registers
 * an OTP component built from the same config in ComponentRegistry. Later calls to initialize do
 * nothing once initialized is true. The SDK reports back through onInitResult, which only logs the
 * result.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.sberpay

import android.app.Application
import app.otp.ComponentRegistry
import app.otp.SPayOtpComponent
import logging.SdkLog
import spay.sdk.SPaySdkApp
import spay.sdk.api.InitializationResult
import spay.sdk.api.SPaySdkInitConfig
import spay.sdk.api.SPayStage

/**
 * Initializes the SberPay SDK once, on the production stage, and logs the initialization result.
 * */
object SberPaySdkInitializer {
    var initialized = false

    fun initialize(app: Application) {
        if (!initialized) {
            val initConfig = SPaySdkInitConfig(
                initDevelopmentMocks = false,
                stage = SPayStage.Prod,
                needValidatePaymentToken = true,
                needLongBankAppNames = false,
                initializationCallback = this::onInitResult
            )

            SPaySdkApp.getInstance().initialize(app.applicationContext, initConfig)
            // The SDK's code screens take their component from here.
            ComponentRegistry.holder = ComponentRegistry.Holder(SPayOtpComponent(app, initConfig))
            // Set last, so the flag becomes true only after both setup steps have run.
            initialized = true
        }
    }

    fun onInitResult(result: InitializationResult) {
        SdkLog.instance.d("AcmeSberPaySdk", "init result: $result")
    }
}

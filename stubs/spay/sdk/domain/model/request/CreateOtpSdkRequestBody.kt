// Stand-in for the bank-app pay SDK's OTP request body (the SDK is not served by the registry)
package spay.sdk.domain.model.request

class CreateOtpSdkRequestBody

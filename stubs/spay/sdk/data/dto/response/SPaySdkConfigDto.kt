// Stand-in for the bank-app pay SDK's remote config DTO (the SDK is not served by the registry)
package spay.sdk.data.dto.response

class SPaySdkConfigDto

// Stand-in for the bank-app pay SDK's response DTO type (the SDK is not served by the registry)
package spay.sdk.data.dto.response

interface DataDtoInterface {
    fun toModel(): Any?
}

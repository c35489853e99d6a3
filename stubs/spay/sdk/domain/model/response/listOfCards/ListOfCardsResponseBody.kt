// Stand-in for the bank-app pay SDK's list of cards (the SDK is not served by the registry)
package spay.sdk.domain.model.response.listOfCards

class ListOfCardsResponseBody(val paymentToolInfo: PaymentToolInfo?) {

    class PaymentToolInfo(val toolList: List<Any>?) {

        class Tool
    }
}

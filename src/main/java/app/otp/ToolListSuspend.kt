/*
 * Returns the toolList from a cards response, or null if the response or its paymentToolInfo is
 * null.
 */
package app.otp

import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

internal class ToolListSuspend {
    public suspend operator fun invoke(data: ListOfCardsResponseBody?): Any? {
        return data?.paymentToolInfo?.toolList
    }
}

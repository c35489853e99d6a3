// Stand-in for the bank-app pay SDK's order screen data (the SDK is not served by the registry)
package spay.sdk.domain.model.response

import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

class OrderScreenDataResponse(val listOfCardsResponseBody: ListOfCardsResponseBody?)

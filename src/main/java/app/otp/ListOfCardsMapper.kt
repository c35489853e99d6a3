/*
 * Takes the card list body from an order screen response, giving null when the response itself is
 * null.
 */
package app.otp

import spay.sdk.domain.model.response.OrderScreenDataResponse

internal fun OrderScreenDataResponse?.mapListOfCards() = this?.listOfCardsResponseBody

/*
 * UI event that carries a fraud monitoring result mode.
 */
package app.otp

internal data class FraudMonReview(val fraudMonResultMode: FraudMonResultMode) : BaseUiEvent()

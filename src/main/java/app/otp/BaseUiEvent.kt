package app.otp

/**
 * Base of the events that the pay SDK's screens show (FraudMonReview).
 */
internal abstract class BaseUiEvent

/**
 * How the fraud-monitoring check ended, as FraudMonReview carries it; nothing reads a member.
 */
internal interface FraudMonResultMode

package app.otp

/**
 * Handles the results of the pay SDK's fraud-monitoring check; each SPayPresenter gets its own.
 */
class FraudMonResultHandler

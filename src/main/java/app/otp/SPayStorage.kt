package app.otp

/**
 * Session storage of the bank-app pay SDK, handed to its view models and presenters.
 */
class SPayStorage

package app.otp

/**
 * Feature switches of the bank-app pay SDK, handed on together with SPayStorage (SPayDependencies).
 */
class FeaturesHandler

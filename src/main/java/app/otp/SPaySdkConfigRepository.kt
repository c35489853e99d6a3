package app.otp

/**
 * The pay SDK's configuration store, handed to the redirect-to-bank view model.
 */
interface SPaySdkConfigRepository

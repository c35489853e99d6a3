package app.otp

/**
 * Clears the pay SDK's session; handed to the view models that may end it (SPayViewModel).
 */
interface ClearSdkUtil

package app.otp

/**
 * The pay SDK's session data as SPayStorage holds it (SPayViewModel's dataFlow carries it).
 */
class SessionData

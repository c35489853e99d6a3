package app.otp

/**
 * The pay SDK's session data as SPayStorage holds it (SPayViewModel's dataFlow carries it).
 */
class SessionData {

    /**
     * The last screen state collected into this session (collectScreenState); null before.
     */
    var screenState: Any? = null
}

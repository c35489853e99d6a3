package app.otp

/**
 * A state that FirstNonNullCombiner picks between; no members are read from it yet.
 */
class StateSnapshot

package tracker

/**
 * An event tracker the app can bind; the no-op one records nothing.
 */
interface Tracker

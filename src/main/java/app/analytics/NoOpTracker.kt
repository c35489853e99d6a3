package app.analytics

import dn.Tracker

/**
 * Adds no behaviour; compiles only while every Tracker member has a default body.
 */
class NoOpTracker : Tracker

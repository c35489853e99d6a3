/*
 * Declares no members, so all its behaviour comes from Tracker.
 */
package app.analytics

import tracker.Tracker

class NoOpTracker : Tracker

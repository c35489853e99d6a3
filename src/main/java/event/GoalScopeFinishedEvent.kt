package event

import app.analytics5.AnalyticsEvent

/**
 * Sent by the main onboarding flow when the goal scope (plan pregnancy or track cycle) ends. It
 * carries only its name, taken from the class name.
 */
class GoalScopeFinishedEvent : AnalyticsEvent("Goal Scope Finished")

package events

import analytics.AnalyticsEvent

/**
 * Sent once when the planning pregnancy onboarding's questionnaire is completed. It carries only
 * its name, taken from the class name.
 */
class QuestionnaireCompletedEvent : AnalyticsEvent("Questionnaire Completed")

// Stand-in for the BrimeLio analytics SDK (no public library of that name; not served by the registry)
package com.brimelio.surveys

/**
 * Shows a survey when the named event is captured.
 */
data class SurveyEventCondition(
    val eventName: String,
)

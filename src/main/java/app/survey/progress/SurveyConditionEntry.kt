/*
 * Plain holder that pairs a survey id with one event condition.
 */
package app.survey.progress

import com.brimelio.surveys.SurveyEventCondition

class SurveyConditionEntry(
    val surveyId: String,
    val condition: SurveyEventCondition,
)

// Stand-in for the BrimeLio analytics SDK (no public library of that name; not served by the registry)
package com.brimelio.surveys

/**
 * A survey: its questions, its current iteration and the dates it runs between.
 */
data class Survey(
    val id: String,
    val questions: List<SurveyQuestion>,
    val currentIteration: Int? = null,
    val startDate: String? = null,
    val endDate: String? = null,
)

/**
 * One question of a survey, of a type such as "open" or "rating".
 */
data class SurveyQuestion(
    val id: String?,
    val type: String,
    val question: String,
)

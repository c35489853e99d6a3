// Stand-in for the BrimeLio analytics SDK (no public library of that name; not served by the registry)
package com.brimelio.android.surveys

/**
 * How far a user got in a survey: the question reached, the answers so far and the question order
 * the answers belong to.
 */
data class SurveyProgress(
    val submissionId: String,
    val questionOrder: List<String>,
    val version: Int = 1,
    val questionIndex: Int = 0,
    val responses: Map<Int, SurveyProgressResponse> = emptyMap(),
    val questionText: Map<Int, String> = emptyMap(),
)

/**
 * A saved answer: free text or chosen options. An answer with neither is no answer.
 */
data class SurveyProgressResponse(
    val text: String? = null,
    val choices: List<String>? = null,
) {
    fun toResponse(): Any? = text ?: choices
}

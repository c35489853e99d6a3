/*
 * Keeps in-progress survey state in preferences as one map of serialized strings, keyed by survey
 * id and iteration. Every read-modify-write runs under a lock on the surveys config and captures
 * version first, so a write is dropped if version has changed in the meantime. Loaded progress is
 * checked against the current survey and deleted when it no longer fits. createProgress builds
 * fresh progress whose question order matches the survey.
 */
package app.survey.progress

import analytics.AnalyticsConfig
import com.google.gson.reflect.TypeToken
import com.brimelio.android.surveys.SurveyProgress
import com.brimelio.internal.s2_2
import com.brimelio.surveys.BrimeLioSurveysConfig
import com.brimelio.surveys.Survey
import java.io.StringReader
import java.util.UUID

class SurveyProgressStore(private val config: AnalyticsConfig) {

    private val serializer = s2_2(config)
    private val surveysConfig: BrimeLioSurveysConfig = config.surveysConfig()
    private var version: Long = 0

    fun getVersion(): Long = version

    /**
     * For example, id "s1" with no current iteration gives "s1/0", and with iteration 3 gives
     * "s1/3".
     */
    private fun buildStorageKey(survey: Survey): String {
        return "${survey.id}/${survey.currentIteration ?: 0}"
    }

    /**
     * Returns a fresh mutable copy, or an empty map when preferences are missing or the stored
     * value is not a map; entries with non-string keys or null values are dropped.
     */
    private fun loadProgressMap(): MutableMap<String, Any?> {
        return config.preferences()
            ?.b("surveyProgress")
            ?.let { it as? Map<*, *> }
            ?.mapNotNull { (k, v) -> if (k is String && v != null) k to v else null }
            ?.toMap()
            ?.toMutableMap()
            ?: mutableMapOf()
    }

    // Writes only if no newer generation has started since the caller read the map.
    private fun saveProgressMap(map: Map<String, Any?>, expectedVersion: Long) {
        if (expectedVersion != version) return
        config.preferences()?.d("surveyProgress", map)
    }

    fun loadProgress(survey: Survey): SurveyProgress? {
        var result: SurveyProgress? = null
        synchronized(surveysConfig) {
            val requestVersion = version
            val map = loadProgressMap()
            // A missing or non-string entry yields null without touching storage.
            val json = map[buildStorageKey(survey)] as? String ?: return@synchronized
            if (requestVersion != version) return@synchronized

            val progress = try {
                parseSurveyProgress(json, survey)
            } catch (e: Exception) {
                config.logger().log("Discarding invalid saved survey progress")
                null
            }

            if (progress != null) {
                if (requestVersion != version) return@synchronized
                result = progress
            } else {
                if (requestVersion != version) return@synchronized
                // Unparseable or invalid progress is deleted; clearProgress takes the same lock
                // again, which is allowed because JVM monitors are reentrant.
                clearProgress(survey)
            }
        }
        return result
    }

    fun saveProgress(survey: Survey, progress: SurveyProgress) {
        synchronized(surveysConfig) {
            val requestVersion = version
            val storage = config.preferences()
            // Saving is skipped when preferences exist but their a() check is false; when there
            // are no preferences, the later write does nothing.
            if (storage != null && !storage.a()) return

            val map = loadProgressMap()
            val key = buildStorageKey(survey)
            val serialized = serializer.c(progress) ?: return

            map[key] = serialized
            saveProgressMap(map, requestVersion)
        }
    }

    fun clearProgress(survey: Survey) {
        synchronized(surveysConfig) {
            val requestVersion = version
            val map = loadProgressMap()
            map.remove(buildStorageKey(survey))
            saveProgressMap(map, requestVersion)
        }
    }

    fun createProgress(survey: Survey): SurveyProgress {
        return SurveyProgress(
            submissionId = UUID.randomUUID().toString(),
            questionOrder = buildQuestionOrder(survey),
        )
    }

    fun retainActiveProgress(activeSurveys: List<Survey>) {
        synchronized(surveysConfig) {
            val requestVersion = version
            val storage = config.preferences()
            if (storage != null && !storage.a()) return

            // Only surveys that have started and not ended keep their entry; other iterations are
            // dropped, so "s1/1" is removed once "s1" is at iteration 2.
            val retainedKeys = activeSurveys
                .filter { it.startDate != null && it.endDate == null }
                .map { buildStorageKey(it) }
                .toSet()

            val existing = loadProgressMap()
            val retained = existing.filterKeys { it in retainedKeys }
            saveProgressMap(retained, requestVersion)
        }
    }

    private fun parseSurveyProgress(json: String, survey: Survey): SurveyProgress? {
        // A parse error or failed cast here propagates to loadProgress, which logs it and clears
        // the entry.
        val progress = serializer.b().k(
            StringReader(json),
            object : TypeToken<SurveyProgress>() {}.type,
        ) as SurveyProgress

        if (progress.version != 1 || progress.submissionId.isEmpty()) return null

        val questionCount = survey.questions.size
        // With three questions, only indices 0 to 2 pass; a survey with no questions rejects every
        // saved progress.
        if (progress.questionIndex !in 0 until questionCount) return null
        // Adding, removing, reordering or retyping any question changes the order, so progress
        // saved before that change is discarded.
        if (progress.questionOrder != buildQuestionOrder(survey)) return null

        progress.responses.values.forEach { response ->
            if (response.toResponse() == null) return null
        }

        progress.questionText.keys.forEach { index ->
            if (index !in 0 until questionCount) return null
        }

        return progress
    }

    /**
     * Each entry has the form "type:id", with an empty id when it is null, for example "rating:q1"
     * or "rating:".
     */
    fun buildQuestionOrder(survey: Survey): List<String> {
        return survey.questions.map { question ->
            val identity = question.id.orEmpty()
            "${question.type}:$identity"
        }
    }
}

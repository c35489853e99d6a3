/*
 * Builds the "Onboarding" analytics event. A factory method creates it for a step and stores a
 * Result value, after the init block has already stored the step's analyticsName as Step. The
 * with* methods then add further values and return the same instance, so calls chain.
 */
package app.onboarding

import analytics.AnalyticsEvent
import app.common.ValueMap
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

/**
 * Private, so instances come only from the companion's factory methods, and each of those sets
 * Result.
 */
class OnboardingEvent private constructor(
    private val step: OnboardingStep,
) : AnalyticsEvent("Onboarding"), OnboardingContentSetter {
    companion object OnboardingEventFactory {

        @JvmStatic
        fun resultSet(step: OnboardingStep): OnboardingEvent = OnboardingEvent(step).apply { putValue("Result", "Set") }

        @JvmStatic
        fun resultSkip(step: OnboardingStep): OnboardingEvent = OnboardingEvent(step).apply { putValue("Result", "Skip") }

        @JvmStatic
        fun withResult(step: OnboardingStep, result: String): OnboardingEvent = OnboardingEvent(step).apply { putValue("Result", result) }
    }

    init {
        putValue("Step", step.analyticsName)
    }


    fun withAgreements(): OnboardingEvent {
        putBoolean("Agreements", true)
        return this
    }

    fun withNumberContent(content: Int): OnboardingEvent {
        // Uses the same "content" key as withContent and withContents, so a caller normally picks
        // one of the three per event.
        putInteger("content", content)
        return this
    }

    override
    fun withContent(content: String?): OnboardingEvent {
        // A null content adds nothing, so the event then carries no content value.
        content?.let { putValue("content", it) }
        return this
    }

    override
    fun withContents(content: List<String>): OnboardingEvent {
        putStringList("content", content)
        return this
    }

    fun withExtras(extra: ValueMap): OnboardingEvent {
        putAll(extra)
        return this
    }

    fun withHard(isHard: Boolean): OnboardingEvent {
        putBoolean("IsHard", isHard)
        return this
    }

    fun withLastCycleStart(date: LocalDate): OnboardingEvent {
        // ISO_LOCAL_DATE gives year-month-day, with a four-digit year and a zero-padded month and
        // day.
        val formattedDate = date.format(DateTimeFormatter.ISO_LOCAL_DATE)
        putValue("Last Cycle Start", formattedDate)
        return this
    }
}

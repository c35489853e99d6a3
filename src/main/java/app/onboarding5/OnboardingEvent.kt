/*
 * Builds the "Onboarding" analytics event for one OnboardingStep: Factory makes the event, init
 * puts the step, and chained calls add more keys. Each public builder returns this same instance
 * through apply, so calls chain in any order before the event is handed on. Several methods write
 * the lowercase "content" key, as an Int, a String or a list, so calling more than one puts that
 * key again, with the outcome left to AnalyticsEvent2.
 */
package app.onboarding5

import analytics.AnalyticsEvent2
import storage.SettingsMap
import app.onboarding.OnboardingContentSetter

/**
 * The constructor is private, so every event comes from Factory and always carries "Step"; all
 * but create also carry "Result".
 */
class OnboardingEvent private constructor(private val step: OnboardingStep) :
	AnalyticsEvent2(name = "Onboarding"),
	ContentAcceptor,
	OnboardingContentSetter {
	/**
	 * Runs before any Factory call adds Result, so Step is put first on every event.
	 */
	init {
		putValue(key = "Step", value = step.analyticsName)
	}

	companion object Factory {
		fun create(step: OnboardingStep): OnboardingEvent = OnboardingEvent(step = step)
		fun set(step: OnboardingStep): OnboardingEvent = OnboardingEvent(step = step).setResult(value = "Set")
		fun skip(step: OnboardingStep): OnboardingEvent = OnboardingEvent(step = step).setResult(value = "Skip")
		fun start(step: OnboardingStep): OnboardingEvent = OnboardingEvent(step = step).setResult(value = "Start")
		fun finish(step: OnboardingStep): OnboardingEvent = OnboardingEvent(step = step).setResult(value = "Finish")
		fun next(step: OnboardingStep): OnboardingEvent = OnboardingEvent(step = step).setResult(value = "Next")

		/**
		 * Takes any result text, so withResult(GOAL, "Skip") puts the same keys as skip(GOAL).
		 */
		fun withResult(step: OnboardingStep, result: String): OnboardingEvent =
			OnboardingEvent(step = step).setResult(value = result)
	}

	fun withAgreements(): OnboardingEvent = apply { putBoolean(key = "Agreements", value = true) }
	fun withContent(content: Int): OnboardingEvent = apply { putInteger(key = "content", value = content) }
	/**
	 * A null content puts nothing, leaving the "content" key as it was.
	 */
	override fun setContent(content: String?): OnboardingEvent = apply { content?.let { putValue(key = "content", value = it) } }
	override fun setContentList(content: List<String>): OnboardingEvent = apply { putStringList(key = "content", value = content) }
	override fun withContent(content: String?): OnboardingEvent = setContent(content)
	override fun withContents(contents: List<String>): OnboardingEvent = setContentList(contents)
	fun withExtra(extra: SettingsMap): OnboardingEvent = apply { putAll(extra) }

	fun withIsHard(isHard: Boolean): OnboardingEvent = apply { putBoolean(key = "IsHard", value = isHard) }

	private fun setResult(value: String): OnboardingEvent = apply { putValue(key = "Result", value = value) }
}

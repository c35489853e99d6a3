package app.onboarding5

import analytics.AnalyticsEvent2
import storage.SettingsMap

/**
 * The constructor is private, so every event comes from Factory and always carries both "Step" and
 * "Result".
 */
internal class OnboardingEvent private constructor(private val step: OnboardingStep) :
	AnalyticsEvent2(name = "Onboarding"),
	ContentAcceptor {
	init {
		i(key = "Step", value = step.analyticsName)
	}

	companion object Factory {
		fun set(step: OnboardingStep): OnboardingEvent = OnboardingEvent(step = step).setResult(value = "Set")
		fun skip(step: OnboardingStep): OnboardingEvent = OnboardingEvent(step = step).setResult(value = "Skip")

		fun withResult(step: OnboardingStep, result: String): OnboardingEvent =
			OnboardingEvent(step = step).setResult(value = result)
	}

	fun withAgreements(): OnboardingEvent = apply { k(key = "Agreements", value = true) }
	/**
	 * Shares the "content" key with setContent and setContentList.
	 */
	fun withContent(content: Int): OnboardingEvent = apply { g(key = "content", value = content) }
	/**
	 * A null content adds nothing, while setContentList always records its list, even an empty
	 * one.
	 */
	override fun setContent(content: String?): OnboardingEvent = apply { content?.let { i(key = "content", value = it) } }
	override fun setContentList(content: List<String>): OnboardingEvent = apply { j(key = "content", value = content) }
	fun withExtra(extra: SettingsMap): OnboardingEvent = apply { o(value = extra) }

	fun withIsHard(isHard: Boolean): OnboardingEvent = apply { k(key = "IsHard", value = isHard) }

	private fun setResult(value: String): OnboardingEvent = apply { i(key = "Result", value = value) }
}

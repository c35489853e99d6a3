/*
 * Builds a new English default AssistantStrings on each call. AssistantStringsHolder uses it as
 * its composition local's fallback.
 */
package assistant.strings

object AssistantStringsFactory {

	fun create(): AssistantStrings {
		return AssistantStrings(
			msgTextReference = "View reference",
			msgErrorTitle = "Oops! There’s a problem…",
			msgErrorSubtitle = "Something went wrong. Please try again later",
			inputFinish = "Finish",
			retry = "Retry",
		)
	}
}

/*
 * Set of user-facing assistant labels, read through AssistantResources.strings.
 */
package assistant.strings

data class AssistantStrings(
	val msgTextReference: String,
	val msgErrorTitle: String,
	val msgErrorSubtitle: String,
	val inputFinish: String,
	val retry: String,
)

/*
 * Immutable text message with an analytics id, its text and an optional reference URI.
 */
package app.message

import flow.Labeled

data class TextMessage(override val analyticsId: String, val text: String, val referenceUri: String?) : Message2, Labeled

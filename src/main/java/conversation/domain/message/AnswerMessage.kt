package conversation.domain.message

import flow.Labeled

/**
 * An answer of the assistant that the user can like: its text and an optional reference.
 */
interface AnswerMessage : Labeled {
    val text: String

    val referenceUri: String?
}

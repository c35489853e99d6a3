package app.input2

/**
 * An input that a script node offers the user, such as buttons or a survey.
 */
sealed interface NodeInput {
    val analyticsId: String

    /**
     * The node to go to once the input is submitted; null when the input gives none.
     */
    val nextNodeRef: String?
}

package app.input.model

/**
 * One option of a survey that app.input.ChoiceSelector selects; text is what the option shows.
 */
interface Choice {
    val text: String
}

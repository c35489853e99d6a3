package app.model

/**
 * The button that submits an image survey's chosen points (ImageSurveyInput.submit).
 */
sealed interface SubmitButton {
    val label: String

    /**
     * A submit button with its label.
     */
    class Labeled(override val label: String) : SubmitButton
}

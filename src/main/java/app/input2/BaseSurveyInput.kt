package app.input2

import flow.Described
import flow.Labeled

/**
 * Sealed, so subclasses must share this package and module. nextNodeRef is required here, unlike
 * each option's.
 */
sealed class BaseSurveyInput(
    override val analyticsId: String,
    override val nextNodeRef: String,
    open val maxChoices: Int,
    open val minChoices: Int,
    open val options: List<SurveyOption>,
    open val noneOption: NoneOption?,
    open val button: Button,
) : NodeInput, Labeled, Described {

    // SubmitScriptInputUseCase reads this as the node to go to when no chosen option names one.
    override val analyticsName: String
        get() = nextNodeRef

    data class Button(
        val text: String,
    )
}

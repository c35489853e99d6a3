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

    // As with PaywallInput, the input's analytics id also names it in analytics.
    override val analyticsName: String
        get() = analyticsId

    data class Button(
        val text: String,
    )
}

/*
 * Describes a survey node and defines text and text-with-icon option types for it, passing choice
 * limits, none option and button up to BaseSurveyInput.
 */
package app.input2

import flow.Memory

/**
 * Options accept any SurveyOption, unlike ImageSurveyInput, which narrows them to PointOption.
 */
data class SurveyInput constructor(
    override val analyticsId: String,
    override val nextNodeRef: String,
    override val maxChoices: Int,
    override val minChoices: Int,
    override val options: List<SurveyOption>,
    override val noneOption: NoneOption?,
    override val button: BaseSurveyInput.Button,
) : BaseSurveyInput(analyticsId, nextNodeRef, maxChoices, minChoices, options, noneOption, button) {

    /**
     * Label-only choice; nextNodeRef and memory may be null.
     */
    data class TextOption(
        override val analyticsId: String,
        override val nextNodeRef: String?,
        override val memory: Memory?,
        override val text: String,
    ) : SurveyOption

    /**
     * iconUri is required, while iconUriDark may be null.
     */
    data class TextWithIconOption(
        override val analyticsId: String,
        override val nextNodeRef: String?,
        override val memory: Memory?,
        override val text: String,
        val iconUri: String,
        val iconUriDark: String?,
    ) : SurveyOption
}

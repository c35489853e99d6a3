package app.survey

import app.input.model.ChoiceSettings
import flow.Memory

/**
 * A chat survey that the survey panel (app.input.InputSurvey) shows, in the older model: vision
 * and revision are its analytics id and next node, seq the most and radio the fewest options that
 * may be chosen (as the in-build app.input2.SurveyInput's maxChoices and minChoices), then the
 * options, the optional "none of these" answer and the submit button.
 */
class RemoteStorySlotMapper(
    val vision: String,
    val revision: String,
    val seq: Int,
    val radio: Int,
    val options: List<SurveyOption>,
    val noneOption: NoneOption?,
    val button: RalmeLiaDialog,
) : ChoiceSettings {

    override val maxCount: Int
        get() = seq

    override val minCount: Int
        get() = radio

    /**
     * A text option. reserved is the older model's last field: callers pass only null.
     */
    class Text(
        val analyticsId: String,
        val nextNodeRef: String?,
        val memory: Memory?,
        override val text: String,
        @Suppress("UNUSED_PARAMETER") reserved: Nothing?,
    ) : SurveyOption

    /**
     * A text option with an icon: light is the icon's address for a light theme (null: the dark
     * one serves), dark the one for a dark theme. reserved is the older model's last field:
     * callers pass only null.
     */
    class Image(
        val analyticsId: String,
        val nextNodeRef: String?,
        val memory: Memory?,
        override val text: String,
        val light: String?,
        val dark: String,
        @Suppress("UNUSED_PARAMETER") reserved: Nothing?,
    ) : SurveyOption
}

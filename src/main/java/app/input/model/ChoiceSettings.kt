package app.input.model

/**
 * How many of its choices a survey lets the user pick (app.input.ChoiceSelector): at least
 * minCount and at most maxCount, both inclusive; more than one means multi-select.
 */
interface ChoiceSettings {
    val minCount: Int
    val maxCount: Int
}

package app.input.model

/**
 * How many of its options an image survey lets the user pick (app.input.OptionSelector): at
 * least minCount and at most maxCount, both inclusive; more than one means multi-select.
 */
interface OptionSettings {
    val minCount: Int
    val maxCount: Int

    /**
     * One option that app.input.OptionSelector selects.
     */
    interface Option
}

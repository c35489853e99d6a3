package app.otp

/**
 * Subtitle texts of the pay SDK screens.
 */
object SubtitleText {

    /**
     * The text without surrounding blanks; SubtitleBinder hides the subtitle when this is null or
     * empty.
     */
    fun normalize(value: String?): String? = value?.trim()
}

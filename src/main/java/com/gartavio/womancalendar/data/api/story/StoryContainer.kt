/*
 * Models the content blocks of a story page as Gson-mapped data classes: styled text, a numbered
 * line, a bulleted line, an app card and a spacer. JSON key names are defined once in the
 * companion and shared by the variants, so a key string means the same thing in every block. Each
 * block keeps its raw type string. Colours, styles and alignments stay unparsed strings for later
 * code to interpret.
 */
package com.gartavio.womancalendar.data.api.story

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

sealed interface StoryContainer {

    /**
     * Changing one constant renames the key for every variant that uses it; KEY_TEXT_COLOR, for
     * example, is read by Text, Number and Bullet.
     */
    companion object {
        const val KEY_CONTAINER_TYPE = "type"

        const val KEY_TEXT = "text"

        const val KEY_NUMBER = "number"

        const val KEY_STYLE = "style"

        const val KEY_HORIZONTAL_ALIGNMENT = "horizontal_alignment"

        const val KEY_BACKGROUND_COLOR = "background_color"
        const val KEY_TEXT_COLOR = "text_color"
        const val KEY_NUMBER_COLOR = "number_color"
        const val KEY_BULLET_COLOR = "bullet_color"
        const val KEY_TITLE_COLOR = "title_color"

        const val KEY_ICON_URI = "icon_uri"
        const val KEY_TITLE = "title"
        const val KEY_RATING = "rating"

        const val KEY_PRESET = "preset"
    }

    /**
     * Only backgroundColor may be absent here; a Text block without that key decodes with null in
     * that field.
     */
    data class Text(
        @Expose
        @SerializedName(value = KEY_CONTAINER_TYPE)
        val type: String,

        @Expose
        @SerializedName(value = KEY_STYLE)
        val style: String,

        @Expose
        @SerializedName(value = KEY_HORIZONTAL_ALIGNMENT)
        val horizontalAlignment: String,

        @Expose
        @SerializedName(value = KEY_TEXT_COLOR)
        val textColor: String,

        @Expose
        @SerializedName(value = KEY_BACKGROUND_COLOR)
        val backgroundColor: String?,

        @Expose
        @SerializedName(value = KEY_TEXT)
        val text: String

    ) : StoryContainer

    /**
     * number is an Int, so Gson accepts a JSON value of 3 but fails on 3.5. numberColor styles the
     * number separately from textColor, which applies to the text.
     */
    data class Number(
        @Expose
        @SerializedName(value = KEY_CONTAINER_TYPE)
        val type: String,

        @Expose
        @SerializedName(value = KEY_NUMBER)
        val number: Int,

        @Expose
        @SerializedName(value = KEY_NUMBER_COLOR)
        val numberColor: String,

        @Expose
        @SerializedName(value = KEY_STYLE)
        val style: String,

        @Expose
        @SerializedName(value = KEY_HORIZONTAL_ALIGNMENT)
        val horizontalAlignment: String,

        @Expose
        @SerializedName(value = KEY_TEXT_COLOR)
        val textColor: String,

        @Expose
        @SerializedName(value = KEY_BACKGROUND_COLOR)
        val backgroundColor: String?,

        @Expose
        @SerializedName(value = KEY_TEXT)
        val text: String

    ) : StoryContainer

    data class Bullet(
        @Expose
        @SerializedName(value = KEY_CONTAINER_TYPE)
        val type: String,

        @Expose
        @SerializedName(value = KEY_BULLET_COLOR)
        val bulletColor: String,

        @Expose
        @SerializedName(value = KEY_STYLE)
        val style: String,

        @Expose
        @SerializedName(value = KEY_HORIZONTAL_ALIGNMENT)
        val horizontalAlignment: String,

        @Expose
        @SerializedName(value = KEY_TEXT_COLOR)
        val textColor: String,

        @Expose
        @SerializedName(value = KEY_BACKGROUND_COLOR)
        val backgroundColor: String?,

        @Expose
        @SerializedName(value = KEY_TEXT)
        val text: String

    ) : StoryContainer

    /**
     * Unlike the text blocks, an app card reads no style, alignment or background keys. rating is
     * a Float, so JSON values of 4 and 4.5 both decode.
     */
    data class App(
        @Expose
        @SerializedName(value = KEY_CONTAINER_TYPE)
        val type: String,

        @Expose
        @SerializedName(value = KEY_TITLE)
        val title: String,

        @Expose
        @SerializedName(value = KEY_ICON_URI)
        val iconUri: String,
        
        @Expose
        @SerializedName(value = KEY_RATING)
        val rating: Float,
        
        @Expose
        @SerializedName(value = KEY_TITLE_COLOR)
        val titleColor: String

    ) : StoryContainer

    /**
     * Carries only its type and a preset name; no size value is read from JSON.
     */
    data class Spacer(
        @Expose
        @SerializedName(value = KEY_CONTAINER_TYPE)
        val type: String,

        @Expose
        @SerializedName(value = KEY_PRESET)
        val preset: String

    ) : StoryContainer
}

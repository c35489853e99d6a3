/*
 * Two title layouts: Default with one title, and Large, which adds a subtitle.
 */
package ui.badge

internal sealed class TitleContent {
    data class Default(val title: String, val titleType: Emphasis, val htmlTextEnabled: Boolean) : TitleContent()

    data class Large(val title: String, val subtitle: String, val titleType: Emphasis, val htmlTextEnabled: Boolean) : TitleContent()
}

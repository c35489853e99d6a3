/*
 * Describes one popup as immutable data: its identifiers, header text, an optional icon, a
 * background, a dialog identity, a list of content items and one input, such as a single button or
 * an option list.
 */
package popup

data class PopupScript(
    val id: String,
    val analyticsId: String,
    val header: Header,
    val icon: Icon?,
    val background: Background,
    val dialog: Dialog,
    val data: List<PopupItem>,
    val input: PopupInput,
) {

    data class Header(
        val title: String,
        val subtitle: String?,
    )

    /**
     * Nullable in PopupScript, so a popup can have no icon at all.
     */
    data class Icon(
        val imageUri: String,
        val width: Int,
        val height: Int,
        val title: String?,
    )

    /**
     * The background has its own deeplink and analytics id, separate from those of the input.
     */
    data class Background(
        val deeplink: String,
        val analyticsId: String,
    )

    data class Dialog(
        val id: String,
        val analyticsId: String,
    )
}

package text.contextmenu

/**
 * An entry of a text context menu, told apart from the others by its [key].
 */
abstract class TextContextMenuComponent internal constructor(
    val key: Any
)

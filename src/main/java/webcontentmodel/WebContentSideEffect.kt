package webcontentmodel

/**
 * One-off events of the web content screen: close it, or open a link that left the page.
 */
sealed interface WebContentSideEffect {
    data object Close : WebContentSideEffect
    data class OpenLink(val link: String) : WebContentSideEffect
}

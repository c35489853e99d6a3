package app.content

/**
 * Title and background are required; only subtitle may be null.
 */
data class DradeLix(
    val title: DradeLixTextContainer,
    val subtitle: DradeLixTextContainer?,
    val background: DradeLixBackground
)

package app.hormones

/**
 * toVallaVio fills these with hormone effect values passed through unscaled.
 */
data class VallaVio(
    val productivity: Int,
    val breakouts: Int,
    val libido: Int,
    val appetite: Int,
)

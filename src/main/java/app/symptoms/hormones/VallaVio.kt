/*
 * Holds four integer scores, built from HormoneLevels by toVallaVio.
 */
package app.symptoms.hormones

data class VallaVio(
    val productivity: Int,
    val breakouts: Int,
    val libido: Int,
    val appetite: Int
)

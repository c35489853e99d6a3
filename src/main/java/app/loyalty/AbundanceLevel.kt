/*
 * Ranks abundance levels by a minimum point count, each with the name it is reported under in
 * analytics.
 */
package app.loyalty

enum class AbundanceLevel(val minPoints: Int, val analyticsName: String) {

    MODERATO(minPoints = 2, analyticsName = "Moderado"),
    ABUNDANTE(minPoints = 4, analyticsName = "Abundante"),
    SUPER(minPoints = 5, analyticsName = "Super Abundante"),
    MAXI(minPoints = 6, analyticsName = "Maxi Abundante")
}

/*
 * Maps hormone effects onto VallaVio; the estrogen level feeds both productivity and libido.
 */
package app.symptoms.hormones

internal fun HormoneLevels.toVallaVio() = VallaVio(
    productivity = estrogenLevelEffect,
    breakouts = progesteroneLevelEffect,
    libido = estrogenLevelEffect,
    appetite = estrogenAndProgesteroneDroppingEffect
)

/*
 * Estrogen fills both productivity and libido, progesterone fills breakouts, and the dropping
 * effect fills appetite.
 */
package app.hormones

fun HormoneLevels.toVallaVio() =
    VallaVio(
        productivity = estrogenLevelEffect,
        breakouts = progesteroneLevelEffect,
        libido = estrogenLevelEffect,
        appetite = estrogenAndProgesteroneDroppingEffect
    )

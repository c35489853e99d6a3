/*
 * Builds the dark and light CloverColors sets, and each call returns a new instance. Both fill
 * every required slot but set none of white, black, pink or bothAccent, so those keep the
 * CloverColors defaults and are equal in both sets. Nothing here chooses between the two; callers
 * pick one by calling its function.
 */
package app.theme.clover

/**
 * Passes its own SphereCycleDay and CyclePhase, because those groups' defaults are the light
 * colours. Here cyclePhase.default reuses the accent (colorG1b), and delayLow reuses c14
 * (colorA1b).
 */
fun darkColors() = CloverColors(
    isLight = false,
    c1 = ColorPalette.colorA1,
    c2 = ColorPalette.colorE1,
    c3 = ColorPalette.colorB1,
    c4 = ColorPalette.colorH1,
    c5 = ColorPalette.colorK1,
    c6 = ColorPalette.colorL1,
    c7 = ColorPalette.colorM1,
    c8 = ColorPalette.colorQ1,
    c9 = ColorPalette.colorR1,
    c10 = ColorPalette.colorT1,
    c11 = ColorPalette.colorV1,
    c12 = ColorPalette.colorX13,
    c13 = ColorPalette.colorY1b,
    c14 = ColorPalette.colorA1b,

    accent = ColorPalette.colorG1b,
    lowAccent = ColorPalette.colorU7,
    collapsedToolbar = ColorPalette.colorB7,
    sphereCycleDay = CloverColors.SphereCycleDay(
        smashed = ColorPalette.colorSphereSmashedDark,
        delay = ColorPalette.colorSphereDelayDark,
        period = ColorPalette.colorSpherePeriodDark,
        ovulation = ColorPalette.colorSphereOvulationDark,
        default = ColorPalette.colorSphereDefaultDark,
    ),
    cyclePhase = CloverColors.CyclePhase(
        smashed = ColorPalette.colorR4,
        smashedLow = ColorPalette.colorS8,
        delay = ColorPalette.colorT4,
        delayLow = ColorPalette.colorA1b,
        period = ColorPalette.colorB3,
        periodLow = ColorPalette.colorO8,
        ovulation = ColorPalette.colorW3,
        ovulationLow = ColorPalette.colorQ8,
        default = ColorPalette.colorG1b,
        defaultLow = ColorPalette.colorY7,
    ),

    disabledIcon = ColorPalette.colorY1,
    generalGrey4 = ColorPalette.colorS7,
)

/**
 * Takes the no-argument SphereCycleDay() and CyclePhase(), whose defaults are the light colours,
 * so CyclePhase.default (colorF1b) equals the accent. Of the numbered slots, only c13 (colorY1b)
 * matches the dark set.
 */
fun lightColors() = CloverColors(
    isLight = true,
    c1 = ColorPalette.colorD1,
    c2 = ColorPalette.colorF1,
    c3 = ColorPalette.colorC1,
    c4 = ColorPalette.colorG1,
    c5 = ColorPalette.colorI1,
    c6 = ColorPalette.colorJ1,
    c7 = ColorPalette.colorN1,
    c8 = ColorPalette.colorO1,
    c9 = ColorPalette.colorP1,
    c10 = ColorPalette.colorS1,
    c11 = ColorPalette.colorU1,
    c12 = ColorPalette.colorW1,
    c13 = ColorPalette.colorY1b,
    c14 = ColorPalette.colorZ1,

    accent = ColorPalette.colorF1b,
    lowAccent = ColorPalette.colorR,
    collapsedToolbar = ColorPalette.colorR7,
    sphereCycleDay = CloverColors.SphereCycleDay(),
    cyclePhase = CloverColors.CyclePhase(),

    disabledIcon = ColorPalette.colorX1,
    generalGrey4 = ColorPalette.colorV7,
)

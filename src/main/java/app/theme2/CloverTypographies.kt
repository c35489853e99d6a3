package app.theme2

import a1.t3_2

import a3.j3_2

import e3.e0_2

import o3.w_2

/**
 * Each style starts from an m3 style and overrides only the listed fields. Any attribute left
 * unset keeps the m3 value.
 */
object CloverTypographies {

    /**
     * headlineLarge uses explicit weight 400 with 34/42 size/line height. titleLarge and
     * titleLargeMedium share a base but differ in size (22 vs 20).
     */
    fun fromM3(m3: t3_2): CloverTypography {
        // The bodyTiny styles are constructed directly rather than from an m3 style. bodyTiny
        // fixes line height at 16. bodyTinyMedium and bodyTinyBold take theirs from m3, so they
        // follow m3 changes. labelMedium is m3.u() unchanged.
        return CloverTypography(
            headlineLarge = m3.m().e(
                fontSize = w_2.i(34),
                fontWeight = e0_2(400),
                lineHeight = w_2.i(42),
            ),
            headlineLargeMedium = m3.m().e(
                fontSize = w_2.i(32),
                fontWeight = e0_2.b.d(),
                lineHeight = w_2.i(40)
            ),
            headlineMediumBold = m3.o().e(
                fontSize = w_2.i(28),
                fontWeight = e0_2.b.b(),
                letterSpacing = w_2.i(0),
                lineHeight = w_2.i(36),
            ),
            headlineSmall = m3.q().e(
                fontSize = w_2.i(24),
                fontWeight = e0_2.b.d(),
                lineHeight = w_2.i(32),
            ),
            titleLarge = m3.y().e(
                fontSize = w_2.i(22),
            ),
            titleLargeMedium = m3.y().e(
                fontSize = w_2.i(20),
                fontWeight = e0_2.b.d(),
                letterSpacing = w_2.g(0.15),
                lineHeight = w_2.i(28),
            ),
            bodyLarge = m3.a().e(
                fontSize = w_2.i(16),
                letterSpacing = w_2.g(0.03),
                lineHeight = w_2.i(24),
            ),
            bodyMedium = m3.c().e(
                fontSize = w_2.i(14),
                letterSpacing = w_2.g(0.25),
                lineHeight = w_2.i(20),
            ),
            bodyMediumBold = m3.c().e(
                fontSize = w_2.i(14),
                fontWeight = e0_2.b.d(),
                letterSpacing = w_2.g(0.01),
                lineHeight = w_2.i(20),
            ),
            bodySmall = m3.e().e(
                fontSize = w_2.i(12),
                lineHeight = w_2.i(16),
            ),
            bodySmallMedium = m3.e().e(
                fontSize = w_2.i(12),
                fontWeight = e0_2.b.d(),
            ),
            bodyTiny = j3_2(
                fontSize = w_2.i(10),
                fontWeight = e0_2.b.e(),
                lineHeight = w_2.i(16),
            ),
            bodyTinyMedium = j3_2(
                fontSize = w_2.i(10),
                fontWeight = e0_2.b.d(),
                lineHeight = m3.w().u(),
            ),
            bodyTinyBold = j3_2(
                fontSize = w_2.i(10),
                fontWeight = e0_2.b.b(),
                lineHeight = m3.w().u(),
            ),
            labelLarge = m3.s().e(
                fontWeight = e0_2.b.d(),
            ),
            labelMedium = m3.u(),
            buttonMedium = m3.s().e(
                fontSize = w_2.i(16),
                fontWeight = e0_2.b.d(),
                lineHeight = w_2.i(22),
            ),
        )
    }
}

package app.theme.clover

import i0.g_2
import n3.h_2

/**
 * Arguments rise small 8, medium 12, large 16, extraLarge 28; productCard 14 and bottomSheet 20
 * fall between.
 */
fun defaultShape() = CloverShape(
    productCard = g_2.c(h_2.h(14)),
    small = g_2.c(h_2.h(8)),
    medium = g_2.c(h_2.h(12)),
    large = g_2.c(h_2.h(16)),
    extraLarge = g_2.c(h_2.h(28)),
    bottomSheet = g_2.c(h_2.h(20)),
)

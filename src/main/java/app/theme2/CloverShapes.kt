package app.theme2

import j0.g_2

import o3.h_2

/**
 * Radii ascend 8, 12, 16, 28 across small to extraLarge. productCard is 14 and bottomSheet is 20.
 */
object CloverShapes {

    fun defaultShapes(): CloverShape {
        return CloverShape(
            productCard = g_2.c(h_2.h(14)),
            small = g_2.c(h_2.h(8)),
            medium = g_2.c(h_2.h(12)),
            large = g_2.c(h_2.h(16)),
            extraLarge = g_2.c(h_2.h(28)),
            bottomSheet = g_2.c(h_2.h(20)),
        )
    }
}

package ui.pager

import y.f1_2

// The low 32 bits of the packed value hold the vertical extent, the high 32 bits the horizontal one.
internal fun viewportSizeOnAxis(viewportInfo: f0.d0_2): Int =
    if (viewportInfo.c() == f1_2.Vertical) {
        viewportInfo.a() and 0xFFFF_FFFF
    } else {
        viewportInfo.a() shr Int.SIZE_BITS
    }.toInt()

internal fun sizeOnAxis(pageItemInfo: f0.n_2, orientation: f1_2): Int =
    if (orientation == f1_2.Vertical) {
        o3.n_2.l(pageItemInfo.o())
    } else {
        o3.n_2.k(pageItemInfo.o())
    }

/**
 * The packing matches the viewport's. For example, (100 shl 32) or 40 gives 100 horizontally and
 * 40 vertically.
 */
internal fun offsetOnAxis(pageItemInfo: f0.n_2, orientation: f1_2): Int =
    if (orientation == f1_2.Vertical) {
        pageItemInfo.a() and 0xFFFF_FFFF
    } else {
        pageItemInfo.a() shr Int.SIZE_BITS
    }.toInt()

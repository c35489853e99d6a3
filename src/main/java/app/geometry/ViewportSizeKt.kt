package app.geometry

import f0.x_2
import z.y0_2

/** Size along the main axis: the low 32 bits of [x_2.a] when vertical, else the high 32 bits. */
public fun x_2.singleAxisViewportSize(): Int =
    (if (c() == y0_2.Vertical) a() and 0xffffffffL else a() shr 32).toInt()

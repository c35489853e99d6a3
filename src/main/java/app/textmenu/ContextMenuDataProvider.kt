package app.textmenu

import text.contextmenu.c_2
import n2.r_2
import w1.g_2

interface ContextMenuDataProvider {
    /**
     * Both methods take the coordinates to convert into; layout is read-only.
     */
    fun toWindowOffset(destinationCoordinates: r_2): Long

    fun getBoundsIn(destinationCoordinates: r_2): g_2

    val layout: c_2

}

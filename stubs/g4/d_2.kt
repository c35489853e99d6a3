// Stand-in for androidx.core's ColorUtils under its obfuscated name (g4.d_2): o(color, alpha) is setAlphaComponent
package g4

import androidx.core.graphics.ColorUtils

object d_2 {

    @JvmStatic
    fun o(color: Int, alpha: Int): Int = ColorUtils.setAlphaComponent(color, alpha)
}

// Stand-in for the animation library's easing accessors that ConversationLoader reads by short name.
package u

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing

object n0_2 {
    @JvmStatic
    fun d(): Easing = FastOutSlowInEasing

    @JvmStatic
    fun e(): Easing = LinearEasing
}

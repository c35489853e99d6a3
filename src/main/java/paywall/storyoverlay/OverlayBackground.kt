/*
 * Pairs each overlay position with a background drawable; forIndex cycles any index through the
 * entries.
 */
package paywall.storyoverlay

import androidx.annotation.DrawableRes
import com.gartavio.womancalendar.R

enum class OverlayBackground(@DrawableRes val bgRes: Int) {
    FIRST(R.drawable.img_paywall_fake_overlay_bg_1),
    SECOND(R.drawable.img_paywall_fake_overlay_bg_2),
    THIRD(R.drawable.img_paywall_fake_overlay_bg_3),
    FORTH(R.drawable.img_paywall_fake_overlay_bg_4),
    FIFTH(R.drawable.img_paywall_fake_overlay_bg_5);

    companion object {
        /**
         * Modulo wraps the index: forIndex(7) gives 7 % 5 = 2, which is THIRD.
         */
        fun forIndex(index:Int)= entries[index%entries.size]
    }
}

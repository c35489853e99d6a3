package app.banner.pager

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.max

class BannerPageTransformer : ViewPager2.PageTransformer {

    override fun transformPage(view: View, position: Float) {
        if (!(position >= -1f) && !(position <= 1f)) return
        // Pages shrink down to 90% as they move away from the centre
        val scale = max(0.9f, 1 - abs(position))
        // For example, position 0.05 gives scale 0.95, and from 0.1 onwards it stays at 0.9.
        view.scaleX = scale
        view.scaleY = scale
    }
}

/*
 * Adapts ViewPager2 to PageController by forwarding its page-change callbacks to the current
 * listener and dropping the pixel offset.
 */
package app.pagesync

import androidx.viewpager2.widget.ViewPager2

class ViewPagerPageController(
    private val viewPager: ViewPager2
) : PageController {

    /**
     * With no adapter set, the count is 0.
     */
    override val count: Int
        get() = viewPager.adapter?.itemCount ?: 0

    private var listener: PageChangeListener? = null

    init {
        // The callback is registered once at construction and never removed; events that arrive
        // before setListener are dropped.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageScrollStateChanged(state: Int) {
                listener?.onScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                listener?.onPageScrolled(position, positionOffset)
            }

            override fun onPageSelected(position: Int) {
                listener?.onPageSelected(position)
            }
        })
    }

    override fun scrollToPosition(position: Int) {
        // The one-argument setCurrentItem moves to the page with a smooth scroll, and the callback
        // reports the resulting events.
        viewPager.setCurrentItem(position)
    }

    override fun setListener(listener: PageChangeListener) {
        this.listener = listener
    }
}

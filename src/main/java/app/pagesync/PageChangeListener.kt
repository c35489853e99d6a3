/*
 * Page events that a controller forwards: scroll state, scroll progress and selection.
 */
package app.pagesync

interface PageChangeListener {

    fun onScrollStateChanged(state: Int)

    fun onPageScrolled(position: Int, positionOffset: Float)

    fun onPageSelected(position: Int)
}

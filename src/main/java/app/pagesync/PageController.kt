/*
 * Common contract over paging views: item count, programmatic scrolling, one listener.
 */
package app.pagesync

interface PageController {

    val count: Int

    fun scrollToPosition(position: Int)

    fun setListener(listener: PageChangeListener)
}

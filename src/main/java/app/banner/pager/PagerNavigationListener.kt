/*
 * Callback for pager moves, with isNext telling the direction.
 */
package app.banner.pager

interface PagerNavigationListener {
    fun onNavigate(isNext: Boolean)
}

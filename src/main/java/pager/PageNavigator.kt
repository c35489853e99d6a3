/*
 * Contract for moving the pager one page: forward when isNext is true, back otherwise.
 */
package pager

interface PageNavigator {
    fun navigate(isNext: Boolean)
}

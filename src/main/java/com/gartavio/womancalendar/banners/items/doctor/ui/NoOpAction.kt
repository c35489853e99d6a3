/*
 * Callable that does nothing, used as the banner action until setBannerActions supplies one.
 */
package com.gartavio.womancalendar.banners.items.doctor.ui

object NoOpAction : () -> Unit {
    fun doNothing() {
        //ignore
    }

    override fun invoke() {
        doNothing()
    }
}

package banners.virtual

import banner.cache.Banner

/**
 * Виртуальный слот, который показывается в [Activity][android.app.Activity].
 */
abstract class ActivityVirtualSlot(override val schemeBanner: Banner) : VirtualSlot(schemeBanner) {

    /**
     * Показать слот в [activity], по завершении вызвать [onComplete]
     */
    abstract fun showActivity(activity: android.app.Activity, onComplete: () -> Unit)

    /**
     * The string form is only the banner name, so slots built on one banner print alike.
     */
    override fun toString() = schemeBanner.name

}

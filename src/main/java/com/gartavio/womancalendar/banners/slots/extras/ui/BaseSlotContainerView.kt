package com.gartavio.womancalendar.banners.slots.extras.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import banner.BannerType
import banner.BannerView
import ka.JalveRenView
import moxy.MvpDelegate
import o8.Banner

/**
 * A banner slot (slot A, slot N): shows the one banner its presenter picks, in a view that the
 * slot creates for the banner's type, and nests that banner's presenters under its own delegate.
 */
abstract class BaseSlotContainerView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs), JalveRenView {

    private var parentDelegate: MvpDelegate<*>? = null
    private var ownDelegate: MvpDelegate<BaseSlotContainerView>? = null

    /**
     * Runs with true when a banner is shown and with false when the slot is cleared; does nothing
     * until setSlotStateChangedAction replaces it.
     */
    private var slotStateChangedAction: (Boolean) -> Unit = {}

    /**
     * Created on first use and chained to the parent delegate set at that moment, keyed by the
     * class simple name.
     */
    protected val mvpDelegate: MvpDelegate<BaseSlotContainerView>
        get() {
            ownDelegate?.let { return it }
            return MvpDelegate(this).also {
                it.setParentDelegate(parentDelegate, javaClass.simpleName)
                ownDelegate = it
            }
        }

    abstract fun createBannerView(bannerType: BannerType): BannerView

    abstract fun applyBannerLayout(bannerView: View, bannerData: Banner)

    abstract fun clearSlot()

    /**
     * Binds the slot's presenter under the screen's delegate; call it before the slot is shown.
     */
    fun attachMvpDelegate(parentDelegate: MvpDelegate<*>) {
        this.parentDelegate = parentDelegate
        mvpDelegate.onCreate()
        mvpDelegate.onAttach()
    }

    /**
     * The launcher the host registers for screens opened from this slot. No banner of these slots
     * opens a screen, so it is not kept.
     */
    fun setActivityResultLauncher(launcher: androidx.activity.result.ActivityResultLauncher<android.content.Intent>?) = Unit

    fun setSlotStateChangedAction(action: (Boolean) -> Unit) {
        slotStateChangedAction = action
    }

    override fun hideBanner() {
        clearSlot()
    }

    /**
     * Replaces the slot's banner with a view for bannerData. onUserClosed runs when the user
     * closes the banner; a banner that asks to be removed clears the slot.
     */
    protected fun displayBanner(bannerData: Banner, onUserClosed: () -> Unit) {
        removeAllViews()
        val bannerView = createBannerView(bannerData.type)
        bannerView.attachParentDelegate(mvpDelegate)
        bannerView.setBannerActions({ clearSlot() }, { onUserClosed() })
        val view = bannerView as View
        // Added first, so applyBannerLayout finds the LinearLayout params the slot gives it.
        addView(view)
        applyBannerLayout(view, bannerData)
        slotStateChangedAction(true)
    }

    protected fun clearBanners() {
        removeAllViews()
        slotStateChangedAction(false)
    }
}

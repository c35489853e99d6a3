/*
 * Fills the N banner slot, which holds only the TAPBAR_AD ad banner. The presenter is injected
 * from a Dagger component at construction and calls showBanner, which passes the banner to the
 * base class's displayBanner with a callback sending its type to presenter.onBannerClosed.
 * applyBannerLayout leaves margins and padding untouched, and clearSlot runs no extra action.
 */
package com.gartavio.womancalendar.banners.slots.slotN.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import o8.Banner
import banner.BannerType
import banner.BannerView
import ka.JalveRenView
import com.gartavio.womancalendar.ad.banner.ui.AdBannerView
import com.gartavio.womancalendar.banners.slots.extras.ui.BaseSlotContainerView
import com.gartavio.womancalendar.banners.slots.slotN.mvp.SlotNPresenter
import app.di2.Injector
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import slotndi.DaggerSlotNComponent

class SlotNContainerView(context: Context, attrs: AttributeSet?) :
    BaseSlotContainerView(context, attrs), JalveRenView {
    @Inject
    @InjectPresenter
    lateinit var presenter: SlotNPresenter

    /**
     * Must be set with setLifecycleOwner before createBannerView runs for TAPBAR_AD, or reading it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var lifecycleOwner: LifecycleOwner

    init {
        // Injecting here makes presenter usable before showBanner or providePresenter run.
        injectDependencies()
    }

    private fun injectDependencies() {
        DaggerSlotNComponent.builder()
            .appComponent(Injector.getInstance().appComponent)
            .build()
            .inject(this)
    }

    override fun showBanner(bannerData: Banner) {
        displayBanner(bannerData) {
            presenter.onBannerClosed(bannerData.type)
        }
    }

    @ProvidePresenter
    fun providePresenter(): SlotNPresenter {
        return presenter
    }

    /**
     * The ad view keeps whatever params and padding it already has.
     */
    override fun applyBannerLayout(bannerView: View, bannerData: Banner) {}

    override fun clearSlot() {
        super.clearBanners()
    }

    override fun createBannerView(bannerType: BannerType): BannerView {
        return when (bannerType) {
            BannerType.TAPBAR_AD -> {
                val nativeBanner = AdBannerView(context)
                // Ties the ad to the host lifecycle and fragment manager, and throws if the
                // context is not an AppCompatActivity; no close listener is set here.
                nativeBanner.attach(mvpDelegate, lifecycleOwner, (context as AppCompatActivity).supportFragmentManager)
                nativeBanner.setAdType("TabBar")
                nativeBanner
            }
            else -> {
                // Every other banner type fails immediately with a RuntimeException.
                throw RuntimeException("Cannot get banner view $bannerType for SlotN")
            }
        }
    }

    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner
    }
}

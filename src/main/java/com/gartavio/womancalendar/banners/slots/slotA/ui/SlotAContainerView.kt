/*
 * Fills the A banner slot. The presenter is injected from a Dagger component at construction and
 * calls showBanner, which hands the banner to the base class's displayBanner along with a callback
 * that passes the banner type to presenter.onBannerClosed. createBannerView and applyBannerLayout
 * then build and space the view for each banner type. Ad banners are tied to the host's lifecycle
 * and fragment manager, so setLifecycleOwner must run before an ad type is created, and the
 * context must be an AppCompatActivity. clearSlot removes the banners and then runs the action set
 * through setSlotClearedAction.
 */
package com.gartavio.womancalendar.banners.slots.slotA.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.LifecycleOwner
import o8.Banner
import banner.BannerType
import banner.BannerView
import banner.PromoBannerView
import ka.JalveRenView
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.ad.banner.ui.AdBannerView
import com.gartavio.womancalendar.banners.items.amazon.ui.AmazonBannerView
import com.gartavio.womancalendar.banners.items.beppy.ui.BeppyBannerView
import com.gartavio.womancalendar.banners.items.femFlow.ui.FemFlowBannerView
import com.gartavio.womancalendar.banners.items.freedom.ui.FreedomBannerView
import com.gartavio.womancalendar.banners.items.lactoflorene.ui.LactofloreneBannerView
import com.gartavio.womancalendar.banners.slots.extras.ui.BaseSlotContainerView
import com.gartavio.womancalendar.banners.slots.slotA.mvp.SlotAPresenter
import utils.DimensionUtils as DisplayUtils
import app.di2.Injector
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import slotadi.DaggerSlotAComponent

class SlotAContainerView(context: Context, attrs: AttributeSet?) : BaseSlotContainerView(context, attrs), JalveRenView {
    /**
     * Set only through setLifecycleOwner; reading it in createBannerView before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var lifecycleOwner: LifecycleOwner

    /**
     * Runs after each clearSlot; the default no-op lets clearing work when no action was ever set.
     */
    private var slotClearedAction: () -> Unit = {}

    /**
     * Filled by Dagger in init; the Moxy binder then receives this same instance back from
     * providePresenter.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: SlotAPresenter

    init {
        // Injecting in init makes presenter available before showBanner, providePresenter or an ad
        // close listener can use it.
        injectDependencies()
    }

    private fun injectDependencies() {
        DaggerSlotAComponent.builder()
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
    fun providePresenter(): SlotAPresenter = presenter

    /**
     * Only a promo banner shown in a PromoBannerView gets card margins and its promo info; every
     * other pairing, including a promo banner in another view type, changes the container padding
     * instead.
     */
    override fun applyBannerLayout(bannerView: View, bannerData: Banner) {
        if (bannerView is PromoBannerView && bannerData is Banner.Promo) {
            applyAdHorizontalMargins(bannerView)
            bannerView.setPromoInfo(bannerData.promoInfo)
        } else {
            // Other banners are spaced by the container's own padding
            setPadding(0, DisplayUtils.dpToPx(6), 0, DisplayUtils.dpToPx(26))
        }
    }

    private fun applyAdHorizontalMargins(bannerView: View) {
        val verticalOffset = DisplayUtils.dpToPx(8)
        val marginOffset = DisplayUtils.dpToPx(16)

        // Requires the view to already hold LinearLayout.LayoutParams, or the cast throws
        // ClassCastException; assigning the params back makes the view pick up the new width and
        // margins.
        val params = bannerView.layoutParams as LinearLayout.LayoutParams
        params.width = LinearLayout.LayoutParams.MATCH_PARENT
        // Gives 16dp left, 8dp top, 16dp right and 16dp bottom, each converted to pixels, so the
        // card is inset from the slot edges with a smaller gap above.
        params.setMargins(marginOffset, verticalOffset, marginOffset, marginOffset)
        bannerView.layoutParams = params
    }

    override fun clearSlot() {
        super.clearBanners()
        // Invoked only after super.clearBanners has returned.
        slotClearedAction()
    }

    override fun createBannerView(bannerType: BannerType): BannerView {
        // Built on every call; AMAZON swaps in a non-clickable card style and CALENDAR_AD uses the
        // plain context, so this wrapper serves only the remaining item banners.
        val contextTheme = ContextThemeWrapper(context, R.style.WomanCalendar_MaterialCardView_Banner)
        return when (bannerType) {
            BannerType.LACTOFLORENCE -> LactofloreneBannerView(contextTheme)
            BannerType.AMAZON -> {
                val advertisedContext = ContextThemeWrapper(context, R.style.WomanCalendar_MaterialCardView_NotClickableBanner)
                AmazonBannerView(advertisedContext)
            }
            BannerType.FEM_FLOW -> FemFlowBannerView(contextTheme)
            BannerType.BEPPY -> BeppyBannerView(contextTheme)
            BannerType.FREEDOM -> FreedomBannerView(contextTheme)
            BannerType.CALENDAR_AD -> {
                val adView = AdBannerView(context)
                // Needs setLifecycleOwner to have run and the context to be an AppCompatActivity;
                // otherwise this line throws.
                adView.attach(mvpDelegate, lifecycleOwner, (context as AppCompatActivity).supportFragmentManager)
                // The ad's close listener reports to presenter.onAdClosed, separately from the
                // onBannerClosed callback passed in showBanner.
                adView.setAdCloseListener { presenter.onAdClosed() }
                adView.setAdType("Calendar")
                adView
            }
            else -> {
                // Any type not listed above, for example TAPBAR_AD, is rejected here with a
                // RuntimeException.
                throw RuntimeException("Cannot get banner view $bannerType for SlotA")
            }
        }
    }

    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner
    }

    /**
     * Replaces any earlier action; only the latest one runs on clearSlot.
     */
    fun setSlotClearedAction(onSlotClearedAction: () -> Unit) {
        slotClearedAction = onSlotClearedAction
    }
}

/*
 * A promo banner card that injects its presenter, inflates its own layout and passes taps and
 * promo info to the presenter. The presenter answers by choosing one of three images or opening a
 * link. Moxy lifecycle calls go through a lazily built delegate chained to a parent delegate.
 * Window attach and detach drive that delegate only once attachParentDelegate has stored a parent.
 */
package com.gartavio.womancalendar.banners.items.luon.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.Toast
import com.google.android.material.card.MaterialCardView
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.banners.items.luon.mvp.LuonPresenter
import i9.LuonComponentBuilder
import i9.LuonModule
import j9.LuonView
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import banner.PromoBannerView
import banner.BannerType
import banner.BannerSource
import app.di2.Injector
import promo.PromoInfo
import ye.LuonTestGroup

class LuonBannerView constructor(context: Context, attrs: AttributeSet? = null) :
    MaterialCardView(context, attrs), LuonView, PromoBannerView {

    @InjectPresenter
    lateinit var presenter: LuonPresenter
    private var bannerAction: () -> Unit = {}

    private val bannerImage: ImageView

    init {
        // Injection comes first so the presenter is set before a tap or setPromoInfo call can use
        // it.
        initComponent()
        inflate(context, R.layout.view_banner_luon, this)
        setOnClickListener {
            presenter.onBannerClick()
        }

        // Found after inflate, because the image view only exists once the layout is inflated into
        // this card.
        bannerImage = findViewById(R.id.ivBannerImage)
    }

    private fun initComponent() {
        LuonComponentBuilder.builder()
            .appComponent(Injector.getInstance().appComponent)
            .module(LuonModule())
            .build()
            .inject(this)
    }

    override fun showTestGroup(testGroup: LuonTestGroup) {
        // Each of the three variants has its own drawable; the presenter sends VARIANT_1 when the
        // group name is null or unknown.
        val drawableRes = when (testGroup) {
            LuonTestGroup.VARIANT_1 -> R.drawable.img_banner_luon_slot_d_anti_age
            LuonTestGroup.VARIANT_2 -> R.drawable.img_banner_luon_slot_d_eye_cream
            LuonTestGroup.VARIANT_3 -> R.drawable.img_banner_luon_slot_d_foam
        }
        bannerImage.setImageResource(drawableRes)
    }

    //region Lifecycle
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This guard keeps the lazy delegate from being built with a null parent; before
        // attachParentDelegate, attaching to the window does nothing here.
        if (parentDelegate != null) {
            mvpDelegate.onCreate()
            mvpDelegate.onAttach()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (parentDelegate != null) {
            // State is saved before the delegate detaches.
            mvpDelegate.onSaveInstanceState()
            mvpDelegate.onDetach()
        }
    }
    //endregion

    //region MvpView
    @ProvidePresenter
    fun providePresenter() = presenter
    //endregion

    //region Banner

    //region MvpDelegateHolder
    private var parentDelegate: MvpDelegate<*>? = null
    override fun attachParentDelegate(parentDelegate: MvpDelegate<*>) {
        // Set before mvpDelegate is first read, because the lazy block reads parentDelegate only
        // once, when it runs.
        this.parentDelegate = parentDelegate
        mvpDelegate.onCreate()
        mvpDelegate.onAttach()
    }

    private val mvpDelegate: MvpDelegate<LuonBannerView> by lazy {
        val checkMoxyDelegate = MvpDelegate(this)
        // Registered under the parent using this class's simple name.
        checkMoxyDelegate.setParentDelegate(parentDelegate, LuonBannerView::class.java.simpleName)
        checkMoxyDelegate
    }
    //endregion

    override fun setBannerActions(action: () -> Unit, userClosedBannerAction: (BannerType) -> Unit) {
        // Only the tap action is stored; the user-closed callback is dropped.
        bannerAction = action
    }

    override fun setSource(source: BannerSource?) {
        // no-op
    }

    override fun setPromoInfo(promoInfo: PromoInfo) {
        // Everything goes through the presenter, which sends a show event and then calls
        // showTestGroup.
        presenter.setPromoInfo(promoInfo)
    }

    override fun openLink(link: String) {
        if (context == null) {
            return
        }

        val uri = Uri.parse(link)
        val viewIntent = Intent(Intent.ACTION_VIEW, uri)

        // Opening a link with no app to handle it would throw, so a handler is looked up first and
        // a toast is shown when none exists.
        if (viewIntent.resolveActivity(context.packageManager) != null) {
            context.startActivity(viewIntent)
        } else {
            Toast.makeText(context, com.gartavio.womancalendar.R.string.play_market_utils_error, Toast.LENGTH_SHORT).show()
        }
    }
    //endregion
}

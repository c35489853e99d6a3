/*
 * A promo banner card that takes its presenter from dependency injection, forwards clicks and
 * promo data to it, and opens the link the presenter asks for. Moxy drives the presenter's
 * lifecycle through a lazily created MvpDelegate, which is parented to the delegate given to
 * attachParentDelegate. After that call, window attach runs onCreate and onAttach, and window
 * detach runs onSaveInstanceState and onDetach.
 */
package com.gartavio.womancalendar.banners.items.beppy.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.Toast
import com.google.android.material.card.MaterialCardView
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.banners.items.beppy.mvp.BeppyPresenter
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import banner.PromoBannerView
import banner.BannerType
import banner.BannerSource
import app.di2.Injector
import t8.BeppyComponent
import t8.BeppyModule
import beppybanner.BeppyView
import promo.PromoInfo

class BeppyBannerView : MaterialCardView, BeppyView, PromoBannerView {
    /**
     * Stays null until attachParentDelegate runs, and both window callbacks check it before
     * touching the delegate.
     */
    private var parentDelegate: MvpDelegate<*>? = null
    private var mvpDelegate: MvpDelegate<BeppyBannerView>? = null
    /**
     * Keeps the action from setBannerActions, and starts as NoOpAction so the field is never null.
     */
    private var bannerAction: () -> Unit = NoOpAction

    init {
        // Injection runs before inflation and listener setup, so presenter is assigned before any
        // click can reach onBannerClick.
        injectDependencies()
        inflate(context, R.layout.view_banner_beppy, this)
        setOnClickListener { banner: View -> onBannerClick(banner) }
    }

    /**
     * The secondary constructor calls super first, and the init block runs after it; attrs
     * defaults to null so the view can be built from a context alone.
     */
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    /**
     * Set by injection in init, then written again by the presenters binder with the instance that
     * providePresenter returns.
     */
    @InjectPresenter
    lateinit var presenter: BeppyPresenter;

    private fun onBannerClick(banner: View) {
        presenter.onBannerClicked()
    }

    private fun injectDependencies() {
        BeppyComponent.builder()
            .appComponent(Injector.getInstance().getAppComponent())
            .beppyModule(BeppyModule()).build().inject(this);
    }

    /**
     * Created once and reused. The parent delegate and key are read only on first creation, so a
     * later attachParentDelegate does not re-parent an existing delegate.
     */
    private fun getMvpDelegate(): MvpDelegate<BeppyBannerView> {
        if (mvpDelegate == null) {
            mvpDelegate = MvpDelegate(this);
            mvpDelegate!!.setParentDelegate(parentDelegate, BeppyBannerView::class.java.simpleName)
        }
        return mvpDelegate!!
    }

    /**
     * Moxy calls this through the binder, so Moxy keeps the injected instance instead of building
     * a new presenter.
     */
    @ProvidePresenter
    fun providePresenter(): BeppyPresenter {
        return presenter
    }

    override fun setBannerActions(
        action: () -> Unit,
        userClosedBannerAction: (BannerType) -> Unit
    ) {
        // Only the general action is kept; userClosedBannerAction is not stored.
        bannerAction = action
    }

    override fun openLink(link: String) {
        if (context == null) {
            return
        }
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        // Without this check, startActivity would throw ActivityNotFoundException when no
        // installed app handles the URI.
        if (browserIntent.resolveActivity(context.packageManager) != null) {
            context.startActivity(browserIntent)
        } else {
            Toast.makeText(context, R.string.play_market_utils_error, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Without a parent delegate from attachParentDelegate, attaching to the window does not start
        // the presenter.
        if (parentDelegate != null) {
            getMvpDelegate().onCreate()
            getMvpDelegate().onAttach()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // State is saved before detaching, and this only happens once a parent delegate exists.
        if (parentDelegate != null) {
            getMvpDelegate().onSaveInstanceState()
            getMvpDelegate().onDetach()
        }
    }

    /**
     * Sets the parent and then creates and attaches at once, without waiting for the window. Every
     * other path to getMvpDelegate checks parentDelegate first, so the delegate is always first
     * created with this parent.
     */
    override fun attachParentDelegate(parentDelegate: MvpDelegate<*>) {
        this.parentDelegate = parentDelegate
        getMvpDelegate().onCreate()
        getMvpDelegate().onAttach()
    }

    override fun setPromoInfo(promoInfo: PromoInfo) {
        // Needs the injected presenter; the presenter then records the banner as shown.
        presenter.setPromoInfo(promoInfo)
    }

    override fun setSource(source: BannerSource?) {

    }

    /**
     * The default for bannerAction; invoking it has no effect.
     */
    private object NoOpAction : () -> Unit {

        override fun invoke() {
            // do nothing
        }

    }

}

/*
 * A Material card banner that shows one of two test-variant images and sends taps to its
 * presenter, which can call back openLink to open a URI. Dependencies are injected before the
 * layout is inflated. The presenter is then bound through a Moxy MvpDelegate that is created on
 * first use and nested under a parent delegate. attachParentDelegate must be called to do the
 * first binding. After that, window attach and detach rebind the delegate and save its state.
 * setPromoInfo passes its data straight to the presenter.
 */
package com.gartavio.womancalendar.banners.items.psypsy.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import com.google.android.material.card.MaterialCardView
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.banners.items.psypsy.mvp.PsyPsyPresenter
import di.PsyPsyComponent
import di.PsyPsyModule
import psypsyview.PsyPsyView
import app.di2.Injector
import promovariant.PsyPsyVariant
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import banner.BannerType
import banner.PromoBannerView
import promo.PromoInfo

class PsyPsyBannerView constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : MaterialCardView(context, attrs), PsyPsyView, PromoBannerView {

    /**
     * Moxy's binder writes this field, and providePresenter also reads it, so it must hold a
     * presenter before the delegate's first onCreate.
     */
    @InjectPresenter
    lateinit var presenter: PsyPsyPresenter

    private val bannerImage: ImageView

    private var parentDelegate: MvpDelegate<*>? = null
    private var mvpDelegate: MvpDelegate<PsyPsyBannerView>? = null

    private var bannerAction: () -> Unit = {}

    init {
        injectDependencies()
        inflate(context, R.layout.view_banner_psy_psy, this)
        // Any tap on the card is forwarded to the presenter, which decides what to do with it.
        setOnClickListener { onBannerClick(it) }

        // This lookup only works after the inflate call above has added the layout's children.
        bannerImage = findViewById(R.id.ivBannerImage)
    }

    /**
     * Created once, on first use, so the parent delegate held at that moment stays fixed.
     * attachParentDelegate sets the parent first so the child is keyed under it by the class's simple
     * name.
     */
    private fun getMvpDelegate(): MvpDelegate<PsyPsyBannerView> {
        if (mvpDelegate == null) {
            mvpDelegate = MvpDelegate(this)
            mvpDelegate?.setParentDelegate(parentDelegate, PsyPsyBannerView::class.java.simpleName)
        }

        // This is never null here, because the branch above assigns the delegate on first call.
        return mvpDelegate!!
    }

    private fun onBannerClick(view: View) {
        presenter.onPromoClicked()
    }

    private fun injectDependencies() {
        PsyPsyComponent.builder()
            .appComponent(Injector.getInstance().getAppComponent())
            .module(PsyPsyModule())
            .build()
            .inject(this)
    }

    override fun setBannerActions(
        action: () -> Unit,
        userClosedBannerAction: (closeEvent: BannerType) -> Unit,
    ) {
        bannerAction = action
    }

    override fun showVariantImage(testGroup: PsyPsyVariant) {
        // The when is exhaustive over the two variants, so VARIANT_2 loads img_psy_psy_2 and there
        // is no fallback image.
        val resId = when (testGroup) {
            PsyPsyVariant.VARIANT_1 -> R.drawable.img_psy_psy_1
            PsyPsyVariant.VARIANT_2 -> R.drawable.img_psy_psy_2
        }
        bannerImage.setImageResource(resId)
    }

    override fun openLink(link: String) {
        if (context == null) return

        val uri = Uri.parse(link)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // resolveActivity returns null when no installed app handles the URI. A toast is shown
        // instead, so startActivity is never called with no target.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            Toast.makeText(context, R.string.play_market_utils_error, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The first binding happens in attachParentDelegate. This path only rebinds on a later reattach,
        // once a parent is known.
        if (parentDelegate != null) {
            getMvpDelegate().onCreate()
            getMvpDelegate().onAttach()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // If no parent delegate was ever attached, the delegate was never created, so there is no
        // state to save or detach.
        if (parentDelegate != null) {
            getMvpDelegate().onSaveInstanceState()
            getMvpDelegate().onDetach()
        }
    }

    @ProvidePresenter
    fun providePresenter(): PsyPsyPresenter {
        return presenter
    }

    override fun setPromoInfo(promoInfo: PromoInfo) {
        presenter.setPromoInfo(promoInfo)
    }

    override fun attachParentDelegate(parentDelegate: MvpDelegate<*>) {
        // The parent must be stored before the first getMvpDelegate call, because the delegate
        // reads it only once, when it is created.
        this.parentDelegate = parentDelegate
        getMvpDelegate().onCreate()
        getMvpDelegate().onAttach()
    }
}

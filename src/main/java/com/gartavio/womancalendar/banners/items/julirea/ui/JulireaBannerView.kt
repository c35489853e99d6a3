/*
 * Shows a promotional card whose picture depends on a test variant and forwards taps on the card
 * to JulireaPresenter. Promo data given through setPromoInfo is passed on to the presenter.
 * openLink opens the link in a matching app, or shows a toast when no app can handle it. The
 * MvpDelegate follows the same rules as the article banner: it is started by attachParentDelegate
 * or on entering the window once a parent is known, and it is saved and detached on leaving.
 */
package com.gartavio.womancalendar.banners.items.julirea.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import com.google.android.material.card.MaterialCardView
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.banners.items.julirea.mvp.JulireaPresenter

import promovariant.JulireaVariant

import app.di2.Injector

import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import banner.BannerType
import banner.PromoBannerView

import promo.PromoInfo

import julireabannerdi.DaggerJulireaBannerComponent
import julireabannerdi.JulireaBannerModule

import julireaview.JulireaView

class JulireaBannerView(context: Context, attrs: AttributeSet? = null) : MaterialCardView(context, attrs), JulireaView, PromoBannerView {

    @InjectPresenter
    lateinit var presenter: JulireaPresenter

    private var parentDelegate: MvpDelegate<*>? = null
    private var ownMvpDelegate: MvpDelegate<JulireaBannerView>? = null

    private val bannerImageView: ImageView

    private val mvpDelegate: MvpDelegate<JulireaBannerView>
        get() {
            // Created lazily and linked to the parent delegate known at that moment
            if (ownMvpDelegate == null) {
                ownMvpDelegate = MvpDelegate(this)
                ownMvpDelegate!!.setParentDelegate(parentDelegate, JulireaBannerView::class.java.simpleName)
            }

            return ownMvpDelegate!!
        }

    init {
        injectDependencies()

        View.inflate(context, R.layout.view_banner_julirea, this)

        bannerImageView = findViewById(R.id.ivBannerImage)

        // The whole card is the tap target; the layout has no separate button wired here.
        setOnClickListener { presenter.onPromoClicked() }
    }

    private fun injectDependencies() {
        DaggerJulireaBannerComponent.builder()
                .appComponent(Injector.getInstance().getAppComponent())
                .julireaBannerModule(JulireaBannerModule())
                .build()
                .inject(this)
    }

    /**
     * Because the field has a default lambda, it is never uninitialized, unlike the lateinit
     * callback in the article banner.
     */
    private var closeCallback: () -> Unit = { /** do nothing **/ }

    override fun setBannerActions(action: () -> Unit, userClosedBannerAction: (BannerType) -> Unit) {
        closeCallback = action
    }

    override fun showVariantImage(testGroup: JulireaVariant) {
        bannerImageView.setImageResource(
            when (testGroup) {
                JulireaVariant.VARIANT_1 -> R.drawable.img_banner_julirea_1
                JulireaVariant.VARIANT_2 -> R.drawable.img_banner_julirea_2
            }
        )
    }

    override fun setPromoInfo(promoInfo: PromoInfo) {
        // This reads the lateinit presenter, so it throws if called before Moxy has bound the
        // field.
        presenter.setPromoInfo(promoInfo)
    }

    override fun openLink(link: String) {
        if (context == null) {
            return
        }

        val uri = Uri.parse(link)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // resolveActivity returns null when no installed app handles the URI, which keeps
        // startActivity from throwing ActivityNotFoundException. For example, a link with a scheme
        // that no app claims ends in the toast instead.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            Toast.makeText(context, R.string.play_market_utils_error, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Stores the parent, then starts the delegate at once, whether or not the view is already in a
     * window.
     */
    override fun attachParentDelegate(parentDelegate: MvpDelegate<*>) {
        this.parentDelegate = parentDelegate
        mvpDelegate.onCreate()
        mvpDelegate.onAttach()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (parentDelegate != null) {
            // Child view
            mvpDelegate.onCreate()
            mvpDelegate.onAttach()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (parentDelegate != null) {
            // State is saved before detaching, which is the reverse of the create-then-attach
            // order used on entry.
            mvpDelegate.onSaveInstanceState()
            mvpDelegate.onDetach()
        }
    }

    /**
     * Moxy gets the presenter from here, reading the same field that bind fills.
     */
    @ProvidePresenter
    fun providePresenter(): JulireaPresenter = presenter
}

/*
 * Displays a clickable promo card whose image depends on an A/B test group and whose clicks go to
 * a Dagger-supplied Moxy presenter. Construction injects dependencies, inflates the layout and
 * wires the click, and the presenter answers through openLink. A plain view has no Moxy lifecycle
 * of its own, so its MvpDelegate is created lazily and chained to a parent delegate given through
 * attachParentDelegate. Window attach and detach drive that delegate only once a parent exists.
 */
package com.gartavio.womancalendar.banners.items.youTalk.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import app.di2.Injector
import banner.BannerType
import banner.BannerSource
import banner.PromoBannerView
import com.google.android.material.card.MaterialCardView
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.banners.items.youTalk.mvp.YouTalkPresenter
import ye.TestGroup
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import promo.PromoInfo
import j9.YouTalkBannerContract
import youtalkdi.DaggerYouTalkBannerComponent
import youtalkdi.YouTalkBannerViewModule

class YouTalkBannerView(
    context: Context,
    attrs: AttributeSet? = null,
) : MaterialCardView(context, attrs), YouTalkBannerContract, PromoBannerView {

    @InjectPresenter
    lateinit var presenter: YouTalkPresenter

    private lateinit var mvpDelegate: MvpDelegate<YouTalkBannerView>

    private var action: () -> Unit = NoOpAction

    private var parentMvpDelegate: MvpDelegate<*>? = null

    private val imageView: ImageView

    /**
     * Injection must run first, since the click listener and later calls reach presenter, a
     * lateinit set only by the Dagger component.
     */
    init {
        injectDependencies()

        View.inflate(context, R.layout.view_banner_you_talk, this)
        setOnClickListener { presenter.onPromoClick() }
        imageView = findViewById(R.id.ivBannerImage)
    }

    private fun injectDependencies() {
        DaggerYouTalkBannerComponent.builder()
            .appComponent(Injector.getInstance().appComponent)
            .module(YouTalkBannerViewModule())
            .build()
            .inject(this)
    }

    /**
     * Creates the delegate once and caches it, so the parent link is made only on the first call
     * and is never redone.
     */
    private fun getMvpDelegate(): MvpDelegate<YouTalkBannerView> {
        if (::mvpDelegate.isInitialized) return mvpDelegate

        mvpDelegate = MvpDelegate(this).also {
            it.setParentDelegate(parentMvpDelegate, javaClass.simpleName)
        }

        return mvpDelegate
    }

    /**
     * Hands Moxy the Dagger-built presenter rather than letting Moxy create one.
     */
    @ProvidePresenter
    fun providePresenter(): YouTalkPresenter {
        return presenter
    }

    override fun setBannerActions(action: () -> Unit, userClosedBannerAction: (BannerType) -> Unit) {
        this.action = action
    }

    /**
     * When no activity resolves the intent, a short toast is shown instead of starting it, which
     * would otherwise throw.
     */
    override fun openLink(link: String) {
        context ?: return
        val uri = Uri.parse(link)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            Toast.makeText(context, R.string.play_market_utils_error, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Without a parent delegate the view is not yet wired into Moxy, so window attach alone
        // does nothing.
        if (parentMvpDelegate != null) {
            getMvpDelegate().onCreate()
            getMvpDelegate().onAttach()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (parentMvpDelegate != null) {
            getMvpDelegate().onSaveInstanceState()
            getMvpDelegate().onDetach()
        }
    }

    /**
     * The parent is stored before the first getMvpDelegate call so the new delegate is chained to
     * it.
     */
    override fun attachParentDelegate(parentDelegate: MvpDelegate<*>) {
        parentMvpDelegate = parentDelegate

        getMvpDelegate().onCreate()
        getMvpDelegate().onAttach()
    }

    override fun setTestGroup(testGroup: TestGroup) {
        val image = when (testGroup) {
            TestGroup.VARIANT_1 -> R.drawable.img_banner_you_talk_1
            TestGroup.VARIANT_2 -> R.drawable.img_banner_you_talk_2
            TestGroup.VARIANT_3 -> R.drawable.img_banner_you_talk_3
        }
        imageView.setImageResource(image)
    }

    override fun setPromoInfo(promoInfo: PromoInfo) {
        presenter.showPromo(promoInfo)
    }

    override fun setSource(source: BannerSource?) {
        // do nothing
    }
}

/*
 * A card view that shows the Freedom promo banner and passes its input to FreedomPresenter.
 * Construction injects the presenter through a component builder, inflates the layout and wires
 * the click. setPromoInfo hands data to the presenter, which calls back setFreedomTestGroup to
 * pick an image and openLink after a click. Moxy's lifecycle runs through a lazily built child
 * delegate that starts only once a parent delegate is attached.
 */
package com.gartavio.womancalendar.banners.items.freedom.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import c9.FreedomComponent
import c9.FreedomModule
import com.google.android.material.card.MaterialCardView
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.banners.items.freedom.mvp.FreedomPresenter
import d9.FreedomView
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import banner.PromoBannerView
import banner.BannerType
import banner.BannerSource
import app.di2.Injector
import promo.PromoInfo
import ye.FreedomTestGroup

class FreedomBannerView(
    context: Context,
    attrs: AttributeSet? = null,
) : MaterialCardView(context, attrs), FreedomView, PromoBannerView {

    @InjectPresenter
    lateinit var presenter: FreedomPresenter

    private var parentMvpDelegate: MvpDelegate<*>? = null
    private var mvpDelegate: MvpDelegate<FreedomBannerView>? = null

    private var closeAction: () -> Unit = {}
    private val bannerImage: ImageView

    init {
        // Injection runs first so that presenter is set before any click can reach onClick.
        injectDependencies()
        inflate(context, R.layout.view_banner_freedom, this)
        setOnClickListener { onClick(it) }
        // The image view can only be found after the layout is inflated into this card.
        bannerImage = findViewById(R.id.ivBannerImage)
    }

    private fun onClick(view: View?) {
        presenter.onBannerClick()
    }

    private fun injectDependencies() {
        val appComponent = Injector.getInstance().appComponent
        FreedomComponent.builder()
            .appComponent(appComponent)
            .module(FreedomModule())
            .build()
            .inject(this)
    }

    /**
     * Builds the delegate once and registers it under the class's simple name as a child of
     * parentMvpDelegate; before attachParentDelegate that parent is still null.
     */
    private fun getMvpDelegate(): MvpDelegate<FreedomBannerView> {
        if (mvpDelegate == null) {
            mvpDelegate = MvpDelegate(this)
            mvpDelegate!!.setParentDelegate(parentMvpDelegate, FreedomBannerView::class.java.simpleName)
        }
        return mvpDelegate!!
    }

    override fun setPromoInfo(promoInfo: PromoInfo) {
        presenter.setPromoInfo(promoInfo)
    }

    override fun setFreedomTestGroup(freedomTestGroup: FreedomTestGroup) {
        // The when has no else, so it covers every test group constant, and a new constant needs
        // its own drawable here.
        val bannerRes = when (freedomTestGroup) {
            FreedomTestGroup.FREEDOM_RU -> R.drawable.img_banner_freedom_ru_slot_a
            FreedomTestGroup.FREEDOM_KZ -> R.drawable.img_banner_freedom_kz_slot_a
            FreedomTestGroup.FREEDOM_UZ -> R.drawable.img_banner_freedom_uz_slot_a
            FreedomTestGroup.FREEDOM_BY -> R.drawable.img_banner_freedom_by_slot_a
        }
        bannerImage.setImageResource(bannerRes)
    }

    @ProvidePresenter
    fun providePresenter() = presenter

    override fun setBannerActions(
        action: () -> Unit,
        userClosedBannerAction: (source: BannerType) -> Unit,
    ) {
        closeAction = action
    }

    override fun openLink(link: String) {
        if (context == null) return
        val uri = Uri.parse(link)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // resolveActivity gives null when no installed app handles the link, so the toast is shown
        // instead of startActivity throwing ActivityNotFoundException.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            Toast.makeText(context, R.string.play_market_utils_error, Toast.LENGTH_SHORT).show()
        }
    }

    override fun setSource(source: BannerSource?) {}

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // After a detach, the delegate restarts on re-attach only if a parent was given;
        // attachParentDelegate does the first start.
        if (parentMvpDelegate != null) {
            getMvpDelegate().onCreate()
            getMvpDelegate().onAttach()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Without a parent delegate there is no delegate to save or detach.
        if (parentMvpDelegate != null) {
            getMvpDelegate().onSaveInstanceState()
            getMvpDelegate().onDetach()
        }
    }

    /**
     * The host passes its own delegate here; the child delegate is created and attached at once,
     * so the presenter binds to this view.
     */
    override fun attachParentDelegate(parentDelegate: MvpDelegate<*>) {
        parentMvpDelegate = parentDelegate
        getMvpDelegate().onCreate()
        getMvpDelegate().onAttach()
    }
}

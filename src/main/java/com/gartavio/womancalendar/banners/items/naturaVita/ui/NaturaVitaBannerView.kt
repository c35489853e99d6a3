/*
 * A card view that shows the Natura Vita promo banner and acts as the Moxy view for
 * NaturaVitaPresenter. Construction injects dependencies, inflates the layout and routes clicks to
 * the presenter. setPromoInfo forwards the promo, so the presenter can choose the banner image and
 * later open the link. The view's Moxy delegate is created lazily and runs only once a parent
 * delegate is attached. After that, window attach and detach drive its onCreate/onAttach and
 * onSaveInstanceState/onDetach calls.
 */
package com.gartavio.womancalendar.banners.items.naturaVita.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import app.di2.Injector
import banner.PromoBannerView
import banner.BannerType
import banner.BannerSource
import com.google.android.material.card.MaterialCardView
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.banners.items.naturaVita.mvp.NaturaVitaPresenter
import di.ComponentFactory
import di.ViewModule
import ye.TestGroup
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import naturavita.NaturaVitaView
import promo.PromoInfo

class NaturaVitaBannerView(
    context: Context, attrs: AttributeSet? = null
) : MaterialCardView(context, attrs), NaturaVitaView, PromoBannerView {

    private var parentDelegate: MvpDelegate<*>? = null
    private var mvpDelegate: MvpDelegate<NaturaVitaBannerView>? = null

    @InjectPresenter
    lateinit var presenter: NaturaVitaPresenter

    private var bannerAction: () -> Unit = {}

    private val bannerImage: ImageView

    init {
        // providePresenter returns the presenter field itself, so this injection has to set that
        // field before Moxy first asks for a presenter.
        initComponent()
        inflate(context, R.layout.view_banner_natura_vita, this)
        setOnClickListener(this::onBannerClicked)
        bannerImage = findViewById(R.id.ivBannerImage)
    }

    private fun onBannerClicked(view: View) {
        presenter.onBannerClick()
    }

    override fun showTestGroup(testGroup: TestGroup) {
        // Used as an expression, this when must cover every TestGroup constant, so a new group
        // will not compile until it has a drawable here.
        bannerImage.setImageResource(when(testGroup) {
            TestGroup.VARIANT_1 -> R.drawable.img_banner_natura_vita_1
            TestGroup.VARIANT_2 -> R.drawable.img_banner_natura_vita_2
            TestGroup.VARIANT_3 -> R.drawable.img_banner_natura_vita_3
        })
    }

    private fun initComponent() {
        ComponentFactory.builder()
            .appComponent(Injector.getInstance().appComponent)
            .viewModule(ViewModule())
            .build()
            .inject(this)
    }

    @ProvidePresenter
    fun providePresenter(): NaturaVitaPresenter {
        return presenter
    }

    override fun setBannerActions(
        action: () -> Unit,
        userClosedBannerAction: (reason: BannerType) -> Unit
    ) {
        this.bannerAction = action
    }

    override fun setSource(source: BannerSource?) {

    }

    /**
     * Opens the link with ACTION_VIEW only if some installed activity resolves the intent;
     * otherwise a short toast is shown, and startActivity is never reached with an unresolvable
     * intent.
     */
    override fun openLink(link: String) {
        if (context == null) {
            return
        }

        val appPackageName: Uri = Uri.parse(link)
        val goToMarket = Intent(Intent.ACTION_VIEW, appPackageName)

        if (goToMarket.resolveActivity(context.packageManager) != null) {
            context.startActivity(goToMarket)
        } else {
            Toast.makeText(context, R.string.play_market_utils_error, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Once a parent exists, each re-attach to the window restarts the delegate; before
        // attachParentDelegate, nothing runs here.
        if (parentDelegate != null) {
            getMvpDelegate().onCreate()
            getMvpDelegate().onAttach()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Without a parent delegate there is no delegate to save or detach.
        if (parentDelegate != null) {
            getMvpDelegate().onSaveInstanceState()
            getMvpDelegate().onDetach()
        }
    }

    /**
     * Starts the delegate at once, for a view already on screen; onAttachedToWindow repeats
     * onCreate and onAttach when the view is attached later.
     */
    override fun attachParentDelegate(parentDelegate: MvpDelegate<*>) {
        this.parentDelegate = parentDelegate
        getMvpDelegate().onCreate()
        getMvpDelegate().onAttach()
    }

    /**
     * Every caller runs only after parentDelegate is set, so the delegate is created linked to a
     * parent, tagged with this class's simple name.
     */
    private fun getMvpDelegate(): MvpDelegate<NaturaVitaBannerView> {
        if (mvpDelegate == null) {
            mvpDelegate = MvpDelegate(this)
            mvpDelegate!!.setParentDelegate(parentDelegate, NaturaVitaBannerView::class.java.simpleName)
        }
        return mvpDelegate!!
    }

    /**
     * The presenter tracks the show and then calls back showTestGroup, which sets the banner
     * image.
     */
    override fun setPromoInfo(promoInfo: PromoInfo) {
        presenter.bindPromoInfo(promoInfo)
    }
}

/*
 * A promo banner card that injects its presenter, inflates its layout and sends taps and promo
 * info to the presenter, which answers through showTestGroup and openLink. Its Moxy delegate is
 * built lazily and chained to a parent delegate. The window attach and detach callbacks drive that
 * delegate only after attachParentDelegate has stored a parent, so the delegate is first built
 * inside attachParentDelegate with a non-null parent.
 */
package com.gartavio.womancalendar.banners.items.lactoflorene.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.Toast
import com.google.android.material.card.MaterialCardView
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.banners.items.lactoflorene.mvp.LactoferenePresenter
import f9.LactofloreneComponentBuilder
import f9.LactofloreneModule
import g9.LactofloreneView
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import banner.PromoBannerView
import banner.BannerType
import banner.BannerSource
import app.di2.Injector
import promo.PromoInfo
import ye.LactofloreneTestGroup

class LactofloreneBannerView constructor(context: Context, attrs: AttributeSet? = null) :
    MaterialCardView(context, attrs), LactofloreneView, PromoBannerView {

    /**
     * Filled by the inject call in initComponent; Moxy gets this same instance back through
     * providePresenter.
     */
    @InjectPresenter
    lateinit var presenter: LactoferenePresenter
    private var bannerAction: () -> Unit = {}

    private val bannerImage: ImageView

    init {
        // Injection runs first so the presenter field is set before any tap or setPromoInfo call
        // reaches it.
        initComponent()
        inflate(context, R.layout.view_banner_lactoflorene, this)
        setOnClickListener {
            presenter.onBannerClick()
        }

        // Looked up only after inflate, because the image view exists once the layout is inflated
        // into this card.
        bannerImage = findViewById(R.id.ivBannerImage)
    }

    private fun initComponent() {
        LactofloreneComponentBuilder.builder()
            .appComponent(Injector.getInstance().appComponent)
            .module(LactofloreneModule())
            .build()
            .inject(this)
    }

    override fun showTestGroup(testGroup: LactofloreneTestGroup) {
        // UZ and KZ share one drawable; only RU has its own image.
        val drawableRes = when (testGroup) {
            LactofloreneTestGroup.LACTOFLORENE_RU -> R.drawable.img_lactoflorene_ru_slot_a
            LactofloreneTestGroup.LACTOFLORENE_UZ -> R.drawable.img_lactoflorene_kz_uz_slot_a
            LactofloreneTestGroup.LACTOFLORENE_KZ -> R.drawable.img_lactoflorene_kz_uz_slot_a
        }
        bannerImage.setImageResource(drawableRes)
    }

    //region Lifecycle
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Without this guard, reading mvpDelegate here would build it lazily with a null parent; a
        // view that reaches the window before attachParentDelegate skips this step, and
        // attachParentDelegate does the create and attach later.
        if (parentDelegate != null) {
            mvpDelegate.onCreate()
            mvpDelegate.onAttach()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (parentDelegate != null) {
            // State is saved before detaching, so the delegate can store it while still attached.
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
        // The field must be set before mvpDelegate is first read, since the lazy block reads
        // parentDelegate once, when it runs.
        this.parentDelegate = parentDelegate
        mvpDelegate.onCreate()
        mvpDelegate.onAttach()
    }

    private val mvpDelegate: MvpDelegate<LactofloreneBannerView> by lazy {
        val checkMoxyDelegate = MvpDelegate(this)
        // The delegate is tagged with the class's simple name under the parent.
        checkMoxyDelegate.setParentDelegate(parentDelegate, LactofloreneBannerView::class.java.simpleName)
        checkMoxyDelegate
    }
    //endregion

    override fun setBannerActions(action: () -> Unit, userClosedBannerAction: (BannerType) -> Unit) {
        // Only the tap action is kept; the user-closed callback is not stored.
        bannerAction = action
    }

    override fun setSource(source: BannerSource?) {
        // no-op
    }

    override fun setPromoInfo(promoInfo: PromoInfo) {
        // The view keeps no promo data; the presenter decides the image and the link.
        presenter.setPromoInfo(promoInfo)
    }

    override fun openLink(link: String) {
        if (context == null) {
            return
        }

        val uri = Uri.parse(link)
        val viewIntent = Intent(Intent.ACTION_VIEW, uri)

        // startActivity throws if no app can handle the intent, so a handler is checked for first,
        // and a toast is shown when there is none.
        if (viewIntent.resolveActivity(context.packageManager) != null) {
            context.startActivity(viewIntent)
        } else {
            Toast.makeText(context, com.gartavio.womancalendar.R.string.play_market_utils_error, Toast.LENGTH_SHORT).show()
        }
    }

    //endregion
}

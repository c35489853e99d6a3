/*
 * A promo banner card whose presenter comes from dependency injection. Clicks and promo data go to
 * the presenter, which calls back to set a variant image or open a link. Moxy runs the presenter's
 * lifecycle through a lazily created MvpDelegate parented to the delegate passed to
 * attachParentDelegate. Once that parent is set, window attach and detach drive onCreate and
 * onAttach, then onSaveInstanceState and onDetach.
 */
package com.gartavio.womancalendar.banners.items.femFlow.ui

import a9.FemFlowView
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import com.google.android.material.card.MaterialCardView
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.banners.items.femFlow.mvp.FemFlowPresenter
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import banner.PromoBannerView
import banner.BannerType
import banner.BannerSource
import app.di2.Injector
import ye.TestGroup
import promo.PromoInfo
import z8.FemFlowComponent
import z8.FemFlowModule

class FemFlowBannerView : MaterialCardView, FemFlowView, PromoBannerView {
    private var parentDelegate: MvpDelegate<*>? = null
    private var mvpDelegate: MvpDelegate<FemFlowBannerView>? = null
    /**
     * Keeps the action from setBannerActions, and starts as NoOpAction so it is never null.
     */
    private var bannerAction: () -> Unit = NoOpAction
    /**
     * Assigned in init after inflation, since the image view belongs to the inflated layout.
     */
    private val imageView: ImageView

    init {
        // Injection comes before the click listener, so presenter is set before any click arrives.
        injectDependencies()
        inflate(context, R.layout.view_banner_fem_flow, this)

        // The listener passes this banner itself, and onBannerClick calls that banner's presenter.
        setOnClickListener { banner: View -> onBannerClick(this, banner) }
        imageView = findViewById(R.id.ivBannerImage)
    }

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    /**
     * Set by injection, then written again by the presenters binder with the instance from
     * providePresenter.
     */
    @InjectPresenter
    lateinit var presenter: FemFlowPresenter;

    private fun onBannerClick(banner: FemFlowBannerView, view: View) {
        banner.presenter.onBannerClicked()
    }

    private fun injectDependencies() {
        FemFlowComponent.builder()
            .appComponent(Injector.getInstance().getAppComponent())
            .femFlowModule(FemFlowModule()).build().inject(this);
    }

    /**
     * The delegate is created once and then reused. The parent and key are read only when it is
     * first created, so a later change to parentDelegate does not affect an existing delegate.
     */
    private fun getMvpDelegate(): MvpDelegate<FemFlowBannerView> {
        if (mvpDelegate == null) {
            mvpDelegate = MvpDelegate(this);
            mvpDelegate!!.setParentDelegate(
                parentDelegate,
                FemFlowBannerView::class.java.simpleName
            )
        }
        return mvpDelegate!!
    }

    /**
     * The when is an expression and must be exhaustive, so adding a TestGroup constant needs a new
     * branch here.
     */
    override fun setVariantImage(testGroup: TestGroup) {
        imageView.setImageResource(
            when (testGroup) {
                TestGroup.VARIANT_1 -> R.drawable.img_banner_fem_flow_v_1
                TestGroup.VARIANT_2 -> R.drawable.img_banner_fem_flow_v_2
                TestGroup.VARIANT_3 -> R.drawable.img_banner_fem_flow_v_3
            }
        )
    }

    /**
     * Called by Moxy through the binder, so the injected presenter is the one Moxy keeps.
     */
    @ProvidePresenter
    fun providePresenter(): FemFlowPresenter {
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
        // The check stops startActivity from throwing ActivityNotFoundException when no app
        // handles the URI, and a toast is shown instead.
        if (browserIntent.resolveActivity(context.packageManager) != null) {
            context.startActivity(browserIntent)
        } else {
            Toast.makeText(context, R.string.play_market_utils_error, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The delegate starts here only after attachParentDelegate has supplied a parent.
        if (parentDelegate != null) {
            getMvpDelegate().onCreate()
            getMvpDelegate().onAttach()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Runs only once attachParentDelegate has set a parent; state is saved before detaching.
        if (parentDelegate != null) {
            getMvpDelegate().onSaveInstanceState()
            getMvpDelegate().onDetach()
        }
    }

    /**
     * Starts the delegate at once, without waiting for a window attach. Every other getMvpDelegate
     * call checks parentDelegate first, so the delegate is always created with this parent.
     */
    override fun attachParentDelegate(parentDelegate: MvpDelegate<*>) {
        this.parentDelegate = parentDelegate
        getMvpDelegate().onCreate()
        getMvpDelegate().onAttach()
    }

    override fun setPromoInfo(promoInfo: PromoInfo) {
        // The presenter records a show event and picks the variant image from the promo's test
        // group.
        presenter.setPromoInfo(promoInfo)
    }

    override fun setSource(source: BannerSource?) {

    }

    /**
     * The default for bannerAction; invoking it does nothing.
     */
    private object NoOpAction : () -> Unit {

        override fun invoke() {
            // do nothing
        }

    }

}

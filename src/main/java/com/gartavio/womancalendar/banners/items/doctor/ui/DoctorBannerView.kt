/*
 * Shows a doctor promo card whose click goes to DoctorPresenter and whose image depends on the
 * promo test variant. Dagger fills the presenter in the init block, and Moxy later takes that same
 * instance through providePresenter. The host must call attachParentDelegate, which stores the
 * parent MvpDelegate, creates this view's own delegate under it and attaches it. After that,
 * window attach and detach drive the delegate's create, attach, save and detach calls. Promo info
 * passes straight to the presenter, which may call back openLink to open a link.
 */
package com.gartavio.womancalendar.banners.items.doctor.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import com.google.android.material.card.MaterialCardView
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.banners.items.doctor.mvp.DoctorPresenter
import promo.PromoInfo
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import banner.BannerType
import banner.PromoBannerView
import app.di2.Injector
import doctorbanner.DoctorBannerComponent
import doctorbanner.DoctorBannerModule
import doctor.DoctorView
import variant.PromoVariant

@SuppressLint("ViewConstructor")
class DoctorBannerView(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialCardView(context, attrs),
    DoctorView,
    PromoBannerView {
    /**
     * Set only by attachParentDelegate; while it is null, the window callbacks leave the Moxy
     * delegate alone.
     */
    private var parentDelegate: MvpDelegate<*>? = null
    /**
     * Created lazily by getMvpDelegate and bound to parentDelegate at that moment, so the parent
     * must be stored first.
     */
    private var mvpDelegate: MvpDelegate<DoctorBannerView>? = null
    private val bannerImage: ImageView

    private var onBannerAction: () -> Unit = NoOpAction

    @InjectPresenter
    lateinit var presenter: DoctorPresenter

    /**
     * Injection runs before inflating and wiring the click, so presenter is set before any click
     * can reach handleBannerClick; bannerImage is looked up only after the layout is inflated into
     * this card.
     */
    init {
        injectDependencies()
        inflate(context, R.layout.view_banner_doctor, this)
        setOnClickListener(this::handleBannerClick)
        bannerImage = findViewById(R.id.ivBannerImage)
    }

    private fun handleBannerClick(view: View) {
        presenter.onCtaClick()
    }

    private fun injectDependencies() {
        DoctorBannerComponent.builder()
            .appComponent(Injector.getInstance().appComponent)
            .module(DoctorBannerModule())
            .build()
            .inject(this)
    }

    private fun getMvpDelegate(): MvpDelegate<DoctorBannerView> {
        if (mvpDelegate == null) {
            mvpDelegate = MvpDelegate(this)
            mvpDelegate!!.setParentDelegate(parentDelegate, DoctorBannerView::class.java.simpleName)
        }
        return mvpDelegate!!
    }

    @ProvidePresenter
    fun providePresenter(): DoctorPresenter {
        return presenter
    }

    override fun setBannerActions(
        action: () -> Unit,
        userClosedBannerAction: (eventType: BannerType) -> Unit
    ) {
        onBannerAction = action
    }

    override fun setVariant(testGroup: PromoVariant) {
        // As an expression, this when must cover every PromoVariant, so a new variant needs its
        // own image here before it compiles.
        val imageRes = when (testGroup) {
            PromoVariant.VARIANT_1 -> {
                R.drawable.img_banner_doctor_1
            }
            PromoVariant.VARIANT_2 -> {
                R.drawable.img_banner_doctor_2
            }
            PromoVariant.VARIANT_3 -> {
                R.drawable.img_banner_doctor_3
            }
        }
        bannerImage.setImageResource(imageRes)
    }

    override fun openLink(link: String) {
        if (context == null) {
            return
        }
        val uri: Uri = Uri.parse(link)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // verify the intent will resolve to at least one activity
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            // With no handler, the user gets a short toast rather than an
            // ActivityNotFoundException from startActivity.
            Toast.makeText(context, R.string.play_market_utils_error, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (parentDelegate != null) {
            getMvpDelegate().onCreate()
            getMvpDelegate().onAttach()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (parentDelegate != null) {
            // Saves state before onDetach, mirroring onCreate before onAttach on the way in.
            getMvpDelegate().onSaveInstanceState()
            getMvpDelegate().onDetach()
        }
    }

    override fun attachParentDelegate(parentDelegate: MvpDelegate<*>) {
        this.parentDelegate = parentDelegate
        this.getMvpDelegate().onCreate()
        this.getMvpDelegate().onAttach()
    }

    override fun setPromoInfo(promoInfo: PromoInfo) {
        presenter.setPromoInfo(promoInfo)
    }
}

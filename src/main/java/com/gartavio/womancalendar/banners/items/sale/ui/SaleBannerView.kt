/*
 * Shows a sale promotion as a card and forwards its clicks to SaleBannerPresenter. Dagger injects
 * the presenter while the view is built, and Moxy reuses that same instance through
 * providePresenter. The host must call attachParentDelegate, which nests this view's Moxy delegate
 * under the host's and attaches it, so the presenter can push the promotion, pay wall and close
 * calls back here. The host must also call setBannerActions before any close, because dismiss and
 * notifyUserClosed invoke the callbacks it stores.
 */
package com.gartavio.womancalendar.banners.items.sale.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import c9.DaggerSaleBannerComponent
import c9.SaleBannerModule
import com.google.android.material.card.MaterialCardView
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.banners.items.sale.mvp.SaleBannerPresenter
import com.gartavio.womancalendar.paywall.holiday.ui.HolidayPayWallActivity
import d9.SaleBannerContract
import e9.SaleBannerUi
import e9.SaleBannerUiMapper
import app.di2.Injector
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import pd.SalePromotion
import banner.BannerType
import banner.BannerSource
import banner.BannerView
import java.text.NumberFormat
import javax.inject.Inject
import ws.DimenUtils

class SaleBannerView(context: Context, attrs: AttributeSet? = null) :
    MaterialCardView(context, attrs), SaleBannerContract, BannerView {

    @Inject
    @InjectPresenter
    lateinit var presenter: SaleBannerPresenter

    private var parentDelegate: MvpDelegate<*>? = null
    private var mvpDelegate: MvpDelegate<SaleBannerView>? = null
    private val numberFormat = NumberFormat.getPercentInstance()
    private val ivSale: ImageView
    private val tvTitle: TextView
    private val tvDiscount: TextView
    private val tvLifetimeDiscount: TextView
    private val rlBackground: RelativeLayout

    private lateinit var onCloseCallback: () -> Unit
    private lateinit var userClosedBannerAction: (BannerType) -> Unit

    init {
        // Injection runs first so presenter is set before any click can read it; the layout is
        // inflated before the findViewById calls below look up its children.
        injectDependencies()
        inflate(context, R.layout.view_sale_banner, this)
        findViewById<ImageButton>(R.id.ibClose).setOnClickListener { presenter.onCloseClick() }
        setOnClickListener { presenter.onBannerClick() }
        ivSale = findViewById(R.id.ivSale)
        tvTitle = findViewById(R.id.tvTitle)
        tvDiscount = findViewById(R.id.tvDiscount)
        tvLifetimeDiscount = findViewById(R.id.tvLifetimeDiscount)
        rlBackground = findViewById(R.id.rlBackground)
        radius = 0f
        cardElevation = DimenUtils.dpToPx(4f)
    }

    private fun injectDependencies() {
        DaggerSaleBannerComponent.builder()
            .appComponent(Injector.getInstance().getAppComponent())
            .saleBannerModule(SaleBannerModule())
            .build()
            .inject(this)
    }

    private fun resolveColor(colorRes: Int): Int {
        return ContextCompat.getColor(context, colorRes)
    }

    /**
     * Turns a whole percent into locale percent text. For example, 80 becomes 0.8, which formats
     * as "80 %" in locales that space the sign; removing every \s whitespace run then gives "80%".
     */
    private fun formatDiscount(percent: Int): String {
        val formattedDiscount = numberFormat.format((percent / 100f).toDouble())
        return formattedDiscount.replace("\\s+".toRegex(), "")
    }

    private fun bindDiscount(ui: SaleBannerUi, percent: Int) {
        tvDiscount.text = context.getString(R.string.paywall_holiday_get_discount, formatDiscount(percent))
        tvDiscount.setTextColor(resolveColor(ui.discountColorRes))
        tvLifetimeDiscount.setTextColor(resolveColor(ui.lifetimeColorRes))
    }

    private val delegate: MvpDelegate<SaleBannerView>
        get() {
            // The delegate is created once, on first use, and takes parentDelegate only then, so
            // attachParentDelegate must set it before anything reads this property.
            if (mvpDelegate == null) {
                mvpDelegate = MvpDelegate(this)
                // Child delegate tag is this class's full name
                mvpDelegate!!.setParentDelegate(parentDelegate, SaleBannerView::class.java.name)
            }
            return mvpDelegate!!
        }

    private fun setImages(ui: SaleBannerUi) {
        rlBackground.setBackgroundColor(resolveColor(ui.backgroundColorRes))
        val imageRes = ui.imageRes
        // A negative resource id clears the image instead of loading one.
        if (imageRes < 0) {
            ivSale.setImageDrawable(null)
        } else {
            ivSale.setImageResource(imageRes)
        }
    }

    private fun setTitle(ui: SaleBannerUi) {
        tvTitle.text = context.getString(ui.titleRes)
    }

    @ProvidePresenter
    fun providePresenter(): SaleBannerPresenter {
        return presenter
    }

    override fun setBannerActions(onCloseCallback: () -> Unit, userClosedBannerAction: (BannerType) -> Unit) {
        this.onCloseCallback = onCloseCallback
        this.userClosedBannerAction = userClosedBannerAction
    }

    /**
     * Calls the host's close callback; this throws if setBannerActions was never called, since the
     * property is lateinit.
     */
    override fun dismiss() {
        onCloseCallback()
    }

    /**
     * Maps the promotion to resource ids once, then fills the title, background, image and
     * discount text from that result; discount is a whole percent.
     */
    override fun showSalePromotion(salePromotion: SalePromotion, discount: Int) {
        val ui = SaleBannerUiMapper.map(salePromotion)
        setTitle(ui)
        setImages(ui)
        bindDiscount(ui, discount)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only a view attached to a parent delegate has Moxy state to save; without this check the
        // getter would build a delegate with no parent.
        if (parentDelegate != null) {
            delegate.onSaveInstanceState()
            delegate.onDetach()
        }
    }

    override fun attachParentDelegate(parentDelegate: MvpDelegate<*>) {
        this.parentDelegate = parentDelegate
        // onCreate must come before onAttach; attaching lets Moxy deliver view state commands, and
        // the first attach triggers the presenter's onFirstViewAttach.
        delegate.onCreate()
        delegate.onAttach()
    }

    override fun setSource(bannerSource: BannerSource?) {
        // The source is not used by this banner
    }

    override fun openPayWall() {
        // Starts the holiday pay wall from this view's context, passing null and the label "Sales
        // Banner".
        context.startActivity(HolidayPayWallActivity.createIntent(context, null, "Sales Banner"))
    }

    override fun notifyUserClosed(bannerType: BannerType) {
        userClosedBannerAction(bannerType)
    }
}

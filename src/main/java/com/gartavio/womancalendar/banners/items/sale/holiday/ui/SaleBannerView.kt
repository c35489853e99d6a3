/*
 * Card view that shows a holiday sale banner inside a banner slot and forwards taps to
 * SaleBannerPresenter. The slot calls attachToParent first, which links a lazily built MvpDelegate
 * to the parent delegate, then creates and attaches the presenter. setBannerData hands the
 * promotion to the presenter, which calls back showSale; showSale maps the promotion to a
 * SaleBannerModel and fills the title, images and discount text. Detaching from the window saves
 * state and detaches the delegate, and destroyView destroys it.
 */
package com.gartavio.womancalendar.banners.items.sale.holiday.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.banners.items.sale.holiday.mvp.SaleBannerPresenter
import com.gartavio.womancalendar.paywall.holiday.ui.HolidayPayWallActivity
import app.di2.Injector
import salebannerdi.SaleBannerComponent
import salebannerdi.SaleBannerModule
import salebanner.SaleBannerMvpView
import salebannermodel.SaleBannerMapper
import salebannermodel.SaleBannerModel
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import viewutils.ViewUtils
import promotion.HolidaySaleBanner
import promotion.HolidaySalePromotion
import bannerscheme.SchemeBanner
import syvavio.banners.scheme.slot.ui.JalveRenView
import java.text.NumberFormat

class SaleBannerView(context: Context, attrs: AttributeSet? = null) :
    MaterialCardView(context, attrs),
    SaleBannerMvpView,
    JalveRenView {

    /**
     * Only attachToParent sets this; onDetachedFromWindow treats a non-null value as proof that
     * the delegate was started.
     */
    private var parentMvpDelegate: MvpDelegate<*>? = null
    private var viewDelegate: MvpDelegate<SaleBannerView>? = null

    @InjectPresenter
    lateinit var presenter: SaleBannerPresenter

    private val numberFormat = NumberFormat.getPercentInstance()

    private val saleImage: ImageView
    private val titleView: TextView
    private val discountView: TextView
    private val lifetimeDiscountView: TextView
    private val backgroundView: ImageView

    init {
        injectDependencies()
        View.inflate(context, R.layout.view_banner_sale, this)

        // The listeners read presenter only when tapped, so they can be registered before Moxy
        // binds the presenter.
        findViewById<ImageButton>(R.id.ibClose).setOnClickListener { presenter.onCloseClicked() }
        setOnClickListener { presenter.onBannerClicked() }

        saleImage = findViewById(R.id.ivSale)
        titleView = findViewById(R.id.tvTitle)
        discountView = findViewById(R.id.tvDiscount)
        lifetimeDiscountView = findViewById(R.id.tvLifetimeDiscount)
        backgroundView = findViewById(R.id.ivBackground)

        // Square corners, with a 4dp shadow converted to pixels.
        radius = 0f
        cardElevation = ViewUtils.dpToPx(4f)
    }

    private fun getColorCompat(colorRes: Int): Int =
        ContextCompat.getColor(context, colorRes)

    /**
     * Turns a whole percent into the fraction the percent formatter expects, then strips
     * characters matched by \s. Example: 80 becomes 0.8, which formats as "80%" in an English
     * locale.
     */
    private fun formatDiscount(discount: Int): String =
        numberFormat.format((discount / 100f).toDouble()).replace("\\s+".toRegex(), "")

    private fun injectDependencies() {
        SaleBannerComponent.builder()
            .appComponent(Injector.getInstance().getAppComponent())
            .module(SaleBannerModule())
            .build()
            .inject(this)
    }

    private fun bindDiscount(model: SaleBannerModel, discountAmount: Int) {
        discountView.text = context.getString(
            R.string.paywall_holiday_get_discount,
            formatDiscount(discountAmount)
        )
        discountView.setTextColor(getColorCompat(model.discountColor))
        lifetimeDiscountView.setTextColor(getColorCompat(model.lifetimeColor))
    }

    /**
     * The delegate is built on first access, using whatever parentMvpDelegate holds at that moment
     * and this class name as the tag. A later change to parentMvpDelegate does not reach the
     * delegate, so attachToParent must run before anything else reads this property.
     */
    private val mvpDelegate: MvpDelegate<SaleBannerView>
        get() {
            if (viewDelegate == null) {
                viewDelegate = MvpDelegate(this)
                viewDelegate!!.setParentDelegate(
                    parentMvpDelegate,
                    SaleBannerView::class.java.name
                )
            }
            return viewDelegate!!
        }

    private fun setImages(model: SaleBannerModel) {
        backgroundView.setImageResource(model.backgroundRes)
        val saleImageRes = model.saleImageRes
        // A null or negative id clears the image, so no earlier picture stays on screen.
        if (saleImageRes != null && saleImageRes >= 0) {
            saleImage.setImageResource(saleImageRes)
        } else {
            saleImage.setImageDrawable(null)
        }
    }

    private fun setTitle(model: SaleBannerModel) {
        titleView.text = context.getString(model.titleRes)
        titleView.setTextColor(getColorCompat(model.titleColor))
    }

    override fun openPayWall() {
        context.startActivity(
            HolidayPayWallActivity.createIntent(
                context,
                null,
                "Sales Banner"
            )
        )
    }

    override fun showSale(salePromotion: HolidaySalePromotion, defaultDiscount: Int) {
        val model = SaleBannerMapper.map(salePromotion)
        setTitle(model)
        setImages(model)
        // The discount text uses the number the presenter passes in; the model supplies only the
        // colours.
        bindDiscount(model, discountAmount = defaultDiscount)
    }

    /**
     * Returns the presenter field as it stands, so that field must already hold an instance when
     * attachToParent runs onCreate; otherwise reading the lateinit throws.
     */
    @ProvidePresenter
    fun providePresenter(): SaleBannerPresenter = presenter

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only a view that went through attachToParent has a started delegate; its state is saved
        // before onDetach.
        if (parentMvpDelegate != null) {
            mvpDelegate.onSaveInstanceState()
            mvpDelegate.onDetach()
        }
    }

    /**
     * Ends the presenter's life. Unlike the detach path, this runs whether or not attachToParent
     * was ever called.
     */
    override fun destroyView() {
        mvpDelegate.onDestroyView()
        mvpDelegate.onDestroy()
    }

    override fun setBannerData(schemeBanner: SchemeBanner) {
        // Only a HolidaySaleBanner carries a sale this view can show; any other SchemeBanner
        // throws a RuntimeException.
        if (schemeBanner is HolidaySaleBanner) {
            presenter.showSale(schemeBanner.sale)
        } else {
            throw RuntimeException("Invalid banner: $schemeBanner")
        }
    }

    override fun setCloseAction(action: (Boolean) -> Unit) {
        // not used by this banner
    }

    override fun attachToParent(parentDelegate: MvpDelegate<*>) {
        // Stored before the first mvpDelegate access so that the lazily built delegate gets linked
        // to this parent.
        parentMvpDelegate = parentDelegate

        // onCreate binds the presenter into this view through the binder; onAttach then lets the
        // viewState deliver its commands to the view.
        mvpDelegate.onCreate()
        mvpDelegate.onAttach()
    }
}

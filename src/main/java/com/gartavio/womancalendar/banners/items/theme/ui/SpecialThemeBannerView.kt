/*
 * A card-shaped banner that shows a themed promotion and forwards its two buttons to the
 * presenter. Construction runs in declaration order: dependencies are injected, then the layout is
 * inflated into the card, then margins, elevation, corner radius and click listeners are set. The
 * presenter's lifecycle goes through a lazily built MvpDelegate. attachParentDelegate creates and
 * attaches it, detaching from the window saves state and detaches it, and destroyMvp ends it. The
 * host registers a close callback with setCloseAction, and onClose later invokes it with whether
 * the user confirmed.
 */
package com.gartavio.womancalendar.banners.items.theme.ui

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.material.card.MaterialCardView
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.banners.items.theme.mvp.SpecialThemeBannerPresenter
import com.gartavio.womancalendar.root.ui.RootActivity
import app.navigation.MenuSection as RootScreen
import f9.ThemeBannerComponent
import f9.ThemeBannerModule
import fe.ThemePromotion
import g9.SpecialThemeBannerMvpView
import h9.ThemePromotionResources
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import qu.DimenUtils
import sz.SchemeBanner
import app.di2.Injector
import syvavio.banners.scheme.slot.ui.BannerView
import wb.SpecialThemeBannerBinding

class SpecialThemeBannerView constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialCardView(context, attrs),
    SpecialThemeBannerMvpView,
    BannerView {

    init {
        // Fills the lateinit presenter through the component so createPresenter can hand that
        // instance to Moxy; it runs first because initializers run top to bottom.
        injectDependencies()
    }

    /**
     * attachToRoot is true, so the inflated layout becomes this card's child.
     */
    private val binding: SpecialThemeBannerBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.view_special_theme_banner,
        this,
        true
    )

    init {
        val cardLp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The dimension is truncated to whole pixels; for example, 17.5px gives side margins of 17
        // and a bottom margin of 17 / 2 = 8.
        val margin = resources.getDimension(R.dimen.card_margin).toInt()
        cardLp.setMargins(
            /* left = */ margin,
            /* top = */ 0,
            /* right = */ margin,
            /* bottom = */ margin / 2
        )
        layoutParams = cardLp

        // Elevation and radius are given in dp and converted to pixels for the current density.
        cardElevation = DimenUtils.dpToPx(3f)
        radius = DimenUtils.dpToPx(2f)

        binding.dismissButton.setOnClickListener(::onDismissClick)
        binding.confirmButton.setOnClickListener(::onConfirmClick)
    }


    /**
     * Set through setCloseAction; onClose throws if it runs before that.
     */
    private lateinit var onCloseCallback: (Boolean) -> Unit

    override fun setCloseAction(action: (Boolean) -> Unit) {
        onCloseCallback = action
    }

    /**
     * The scheme banner's data is not used; content arrives from the presenter through
     * showThemePromotion instead.
     */
    override fun setBannerData(schemeBanner: SchemeBanner) {
    }

    private var parentDelegate: MvpDelegate<*>? = null
    private var ownMvpDelegate: MvpDelegate<SpecialThemeBannerView>? = null

    /**
     * The delegate is created on first access and then cached. parentDelegate is read only at
     * creation, so attachParentDelegate must store it before the first access.
     */
    private val mvpDelegate: MvpDelegate<SpecialThemeBannerView> get() {
        if (ownMvpDelegate != null) {
            return ownMvpDelegate!!
        }

        ownMvpDelegate = MvpDelegate(this)
        // The simple class name serves as the delegate's key under the parent.
        ownMvpDelegate!!.setParentDelegate(parentDelegate, SpecialThemeBannerView::class.java.simpleName)

        return ownMvpDelegate!!
    }

    @InjectPresenter
    lateinit var presenter: SpecialThemeBannerPresenter

    /**
     * Returns the injected presenter rather than constructing one, so Moxy binds the
     * component-built instance.
     */
    @ProvidePresenter
    fun createPresenter(): SpecialThemeBannerPresenter = presenter

    override fun showThemePromotion(themePromotion: ThemePromotion) {
        setTitle(themePromotion)
        setImages(themePromotion)
    }

    private fun setImages(promotion: ThemePromotion) {
        binding.confirmButton.imageTintList =
            ColorStateList.valueOf(resolveColor(ThemePromotionResources.iconTintRes(promotion)))
        binding.colorBackground.setBackgroundColor(resolveColor(ThemePromotionResources.backgroundColorRes(promotion)))
        binding.imageBackground.setBackgroundResource(ThemePromotionResources.backgroundRes(promotion))

        val imageRes = ThemePromotionResources.imageRes(promotion)
        // A negative id means the promotion has no image; clearing the drawable keeps a previous
        // image from staying visible.
        if (imageRes < 0) {
            binding.themeImage.setImageDrawable(null)
        } else {
            binding.themeImage.setImageResource(imageRes)
        }
    }

    private fun setTitle(promotion: ThemePromotion) {
        binding.title.setTextColor(resolveColor(ThemePromotionResources.titleColorRes(promotion)))
        binding.title.text = context.getString(ThemePromotionResources.titleRes(promotion))
    }

    private fun onDismissClick(view: View) {
        presenter.onDismiss()
    }

    private fun onConfirmClick(view: View) {
        presenter.onConfirm()
    }

    override fun openThemeSettings() {
        // Starts RootActivity on its settings section using this view's context.
        context.startActivity(RootActivity.createIntent(context, RootScreen.SETTINGS))
    }

    private fun resolveColor(@ColorRes colorRes: Int): Int {
        return ContextCompat.getColor(context, colorRes)
    }

    override fun onClose(isConfirmed: Boolean) {
        // Passes the presenter's confirmed flag straight to the host's callback.
        onCloseCallback.invoke(isConfirmed)
    }

    private fun injectDependencies() {
        ThemeBannerComponent.builder()
            .appComponent(Injector.getInstance().appComponent)
            .module(ThemeBannerModule())
            .build()
            .inject(this)
    }

    override fun destroyMvp() {
        // The view is torn down before the presenter side is destroyed.
        mvpDelegate.onDestroyView()
        mvpDelegate.onDestroy()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Saving and detaching run only after a parent was attached; without this check, accessing
        // mvpDelegate would create a new delegate here just to detach it.
        if (parentDelegate != null) {
            mvpDelegate.onSaveInstanceState()
            mvpDelegate.onDetach()
        }
    }

    override fun attachParentDelegate(parentDelegate: MvpDelegate<*>) {
        // Stored before mvpDelegate is first read, so the delegate nests under this parent when it
        // is created.
        this.parentDelegate = parentDelegate

        mvpDelegate.onCreate()
        mvpDelegate.onAttach()
    }
}

/*
 * A card view that shows the Amazon promo banner and passes its clicks to AmazonPresenter through
 * Moxy. The init block injects dependencies, inflates the layout and wires the two click targets,
 * and the presenter later calls back into showTestGroup, openLink and hide. Moxy's delegate is
 * created only after the host passes its own delegate through attachParentDelegate, and from then
 * on window attach and detach drive that delegate. hide does not remove the view itself but runs
 * the callback the host gave to setBannerActions.
 */
package com.gartavio.womancalendar.banners.items.amazon.ui

import amazonbanner.AmazonView
import amazondi.AmazonComponent
import amazondi.AmazonModule
import amazonresources.AmazonTestGroupResources
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import banner.PromoBannerView
import banner.BannerType
import banner.BannerSource
import com.google.android.material.card.MaterialCardView
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.banners.items.amazon.mvp.AmazonPresenter
import databinding.ViewBannerAmazonBinding
import app.di2.Injector
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import promo.PromoInfo
import testgroup.AmazonTestGroup

class AmazonBannerView(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialCardView(context, attrs), AmazonView, PromoBannerView {

    /**
     * Null until attachParentDelegate runs, and while it is null the window callbacks leave the
     * Moxy delegate untouched.
     */
    private var parentDelegate: MvpDelegate<*>? = null
    private var cachedMvpDelegate: MvpDelegate<AmazonBannerView>? = null
    private val binding: ViewBannerAmazonBinding
    /**
     * Starts as a no-op, so hide does nothing until setBannerActions runs.
     */
    private var action: () -> Unit = {}

    @InjectPresenter
    lateinit var presenter: AmazonPresenter

    /**
     * Gives Moxy the instance that injectDependencies already placed in presenter, so the
     * injection in init has to run before Moxy asks for a presenter.
     */
    @ProvidePresenter
    fun createPresenter(): AmazonPresenter {
        return presenter
    }

    private fun injectDependencies() {
        val appComponent = Injector.getInstance().getAppComponent()
        AmazonComponent.builder()
            .appComponent(appComponent)
            .amazonModule(AmazonModule())
            .build()
            .inject(this)
    }

    /**
     * Built on first read and linked to the parent under the class's simple name. Every read in
     * this class comes after parentDelegate is set, so the link is never made with null.
     */
    private val mvpDelegate: MvpDelegate<AmazonBannerView>
        get() {
            if (cachedMvpDelegate == null) {
                cachedMvpDelegate = MvpDelegate(this)
                cachedMvpDelegate!!.setParentDelegate(parentDelegate, AmazonBannerView::class.java.simpleName)
            }
            return cachedMvpDelegate!!
        }

    init {
        injectDependencies()

        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.view_banner_amazon, this, true)

        // A tap anywhere on the container accepts the promo, and the close button has its own
        // listener.
        binding.container.setOnClickListener { onAcceptClick(this) }
        binding.btnClose.setOnClickListener { onCloseClick(this) }
    }

    companion object {

        private fun onAcceptClick(banner: AmazonBannerView) {
            banner.presenter.onBannerClicked()
        }

        private fun onCloseClick(banner: AmazonBannerView) {
            banner.presenter.onCloseClicked()
        }
    }

    override fun setPromoInfo(promoInfo: PromoInfo) {
        presenter.setPromoInfo(promoInfo)
    }

    override fun setSource(source: BannerSource?) {
        // do nothing
    }

    /**
     * Only the first callback is kept, and hide runs it.
     */
    override fun setBannerActions(
        action: () -> Unit,
        userClosedBannerAction: (BannerType) -> Unit
    ) {
        this.action = action
    }

    override fun hide() {
        action()
    }

    override fun openLink(link: String) {
        if (context == null)
            return

        val uri = Uri.parse(link)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // If no installed app can handle the link, a short toast is shown instead of starting an
        // activity.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            Toast.makeText(context, R.string.play_market_utils_error, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (parentDelegate != null) {
            mvpDelegate.onCreate()
            mvpDelegate.onAttach()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (parentDelegate != null) {
            mvpDelegate.onSaveInstanceState()
            mvpDelegate.onDetach()
        }
    }

    override fun attachParentDelegate(parentDelegate: MvpDelegate<*>) {
        // Stores the parent before mvpDelegate is first read, so the delegate is created already
        // linked to it.
        this.parentDelegate = parentDelegate
        mvpDelegate.onCreate()
        mvpDelegate.onAttach()
    }

    override fun showTestGroup(testGroup: AmazonTestGroup) {
        // The when is used as an expression, so adding an AmazonTestGroup constant fails to
        // compile until it gets a branch here.
        val testGroupResources = when (testGroup) {
            AmazonTestGroup.PRIME -> AmazonTestGroupResources.PRIME
            AmazonTestGroup.MOVIE -> AmazonTestGroupResources.MOVIE
            AmazonTestGroup.AUDIBLE -> AmazonTestGroupResources.AUDIBLE
        }
        val color = ContextCompat.getColor(context, testGroupResources.textColor)

        with(binding) {
            tvTitle.setText(testGroupResources.titleRes)
            tvSubtitle.setText(testGroupResources.subtitleRes)
            tvTitle.setTextColor(color)
            tvSubtitle.setTextColor(color)

            ivLogo.setImageResource(testGroupResources.logoRes)
            ivImage.setImageResource(testGroupResources.imageRes)
            tvAction.setTextColor(ContextCompat.getColor(context, testGroupResources.actionColor))
        }
    }
}

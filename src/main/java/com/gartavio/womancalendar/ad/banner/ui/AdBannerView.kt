/*
 * A layout that hosts one ad view and serves as the banner's MVP view and as a banner-slot view.
 * Dagger injects the presenter during construction. attach wires in the parent Moxy delegate, the
 * lifecycle observer and the hide button. The presenter then calls setupAdView to create and size
 * the ad view, showAd to load it, and setHideOption or hideView to reveal or dismiss it, while the
 * ad listener reports load, failure and open back to the presenter.
 */
package com.gartavio.womancalendar.ad.banner.ui

import adview.AdViewLifecycleObserver
import ad.banner.ui.AdGratefulDialog as HideAdDialog
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.ad.banner.mvp.AdBannerMvpView
import com.gartavio.womancalendar.ad.banner.mvp.AdBannerPresenter
import com.gartavio.womancalendar.ad.banner.mvp.AdBannerPresenter.HideOption
import di.AdBannerModule
import di.DaggerAdBannerComponent
import app.di2.Injector
import javax.inject.Inject
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import bannerscheme.SchemeBanner
import banner.BannerType
import banner.BannerView
import app.ui.helpers.dpToPxInt
import app.ui.helpers.fadeIn
import app.ui.helpers.fadeOut
import syvavio.banners.scheme.slot.ui.JalveRenView

class AdBannerView(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs), AdBannerMvpView, JalveRenView, BannerView {

    private var mvpDelegateInstance: MvpDelegate<AdBannerView>? = null
    private var parentDelegate: MvpDelegate<*>? = null

    @Inject
    @InjectPresenter
    lateinit var presenter: AdBannerPresenter

    private var adView: AdView? = null
    private var closeAction: (Boolean) -> Unit = this@AdBannerView::ignoreCloseAction
    private var adCloseCallback: () -> Unit = { }

    @ProvidePresenter
    fun providePresenter(): AdBannerPresenter = presenter

    private val lifecycleObserver = AdViewLifecycleObserver()
    private val adContainer: RelativeLayout
    private val adBackground: View
    private val progressBar: View
    private val hideAdButton: ImageButton

    init {
        // Runs first so the presenter field is set before Moxy or any listener reaches it.
        injectDependencies()
        setBackgroundColor(Color.TRANSPARENT)
        inflate(context, R.layout.view_ad_banner, this)

        adContainer = findViewById(R.id.adContainer)
        adBackground = findViewById(R.id.adBackground)
        progressBar = findViewById(R.id.progressBar)
        hideAdButton = findViewById(R.id.ibHideAd)
    }

    private fun injectDependencies() {
        DaggerAdBannerComponent.builder()
            .appComponent(Injector.getInstance().getAppComponent())
            .adBannerModule(AdBannerModule())
            .build()
            .inject(this)
    }

    override fun showAd() {
        // Does nothing until setupAdView has created an ad view; the paid listener is set before
        // loading so revenue from this load is reported.
        adView?.apply {
            setOnPaidEventListener { adValue ->
                presenter.onAdPaidEvent(adValue, getAdSourceName(this))
            }

            loadAd(AdRequest.Builder().build())
        }
    }

    fun setAdType(adType: String) {
        presenter.setAdType(adType)
    }

    fun setAdCloseListener(adCloseCallback: () -> Unit) {
        this.adCloseCallback = adCloseCallback
    }

    override fun setBannerData(schemeBanner: SchemeBanner) {
    }

    override fun setupAdView(adType: String, adPadding: Int) {
        val adSize = getAdSize(adPadding)

        createAdView(adType, adSize)
        applyAdSize(adSize, adPadding)
    }

    override fun applyHideOption(hideOption: HideOption) {
        // Only sets visibility; setHideOption later fades the button in after a load.
        hideAdButton.visibility = when (!hideOption.isAvailable) {
            true -> GONE
            false -> VISIBLE
        }
    }

    override fun setCloseAction(action: (Boolean) -> Unit) {
        closeAction = action
    }

    /**
     * Fades the background and progress bar out; the presenter calls this after a successful load,
     * and hideProgress, which fades them in, during setup.
     */
    override fun showProgress() {
        adBackground.fadeOut()
        progressBar.fadeOut()
    }

    override fun hideProgress() {
        adBackground.fadeIn()
        progressBar.fadeIn()
    }

    override fun removeFromParent() {
        (parent as? ViewGroup)?.let {
            it.removeView(this)
        }
    }

    override fun setHideOption(hideOption: HideOption) {
        // With no ad view there is nothing to reveal, so the whole banner is hidden and its close
        // callbacks run.
        if (adView == null) {
            hideView()
            return
        }

        adView?.fadeIn()

        if (hideOption.isAvailable) {
            hideAdButton.fadeIn()
        }
    }

    override fun hideView() {
        // The view goes GONE first, then the setAdCloseListener callback runs, then the slot close
        // action with false; both default to doing nothing.
        visibility = GONE
        adCloseCallback()
        closeAction(false)
    }

    fun attach(
        parentDelegate: MvpDelegate<*>,
        lifecycleOwner: LifecycleOwner,
        fragmentManager: FragmentManager
    ) {
        // Must precede any read of mvpDelegate, because the getter fixes the parent delegate only
        // when it first builds the delegate.
        setParentDelegate(parentDelegate)

        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        hideAdButton.setOnClickListener {
            onHideButtonClick(fragmentManager)
        }
    }

    override fun destroyView() {
        mvpDelegate.onDestroyView()
        mvpDelegate.onDestroy()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mvpDelegate.onCreate()
        mvpDelegate.onAttach()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mvpDelegate.onSaveInstanceState()
        mvpDelegate.onDetach()
    }

    private fun setParentDelegate(parentDelegate: MvpDelegate<*>) {
        this.parentDelegate = parentDelegate

        // Call attach() and create() of the delegate
        mvpDelegate.onCreate()
        mvpDelegate.onAttach()
    }

    private val mvpDelegate: MvpDelegate<AdBannerView>
        get() {
            // The new delegate takes whatever parentDelegate holds at first access, null if attach
            // has not run; later changes are not applied to it.
            mvpDelegateInstance?.let { return it }

            return MvpDelegate(this).also {
                it.setParentDelegate(parentDelegate, AdBannerView::class.java.simpleName)
                mvpDelegateInstance = it
            }
        }

    override fun attachToParent(parentDelegate: MvpDelegate<*>) {
        // The parent delegate is set in attach()
    }

    /**
     * In an older slot (BaseSlotContainerView) the ad clears the slot whenever it hides; the
     * user's hide is reported through setAdCloseListener.
     */
    override fun setBannerActions(action: () -> Unit, userClosedBannerAction: (BannerType) -> Unit) {
        // The Boolean passed by hideView is dropped, so the slot action runs on every hide.
        setCloseAction { action() }
    }

    override fun attachParentDelegate(parentDelegate: MvpDelegate<*>) {
        // The parent delegate is set in attach()
    }

    private fun createAdView(adType: String, adSize: AdSize) {
        // Removes the previous ad view so repeated setup keeps one ad view in the container.
        adView?.apply {
            adContainer.removeView(this)
        }

        adView = AdView(context).apply {
            // Kept invisible and transparent until setHideOption fades it in after a load.
            visibility = INVISIBLE
            alpha = 0f
            adListener = object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    presenter.onAdFailed()
                }

                override fun onAdLoaded() {
                    presenter.onAdLoaded()
                }

                // The presenter treats an opened ad as a click.
                override fun onAdOpened() {
                    presenter.onAdClicked()
                }
            }

            this.adSize = adSize
            // Any type other than "Calendar" throws here in getAdUnitIdRes.
            adUnitId = context.getString(getAdUnitIdRes(adType))

            adContainer.addView(this)
            lifecycleObserver.setAdView(this)
        }
    }

    private fun applyAdSize(adSize: AdSize, adPadding: Int) {
        // Padding goes on the left, right and bottom only: adPadding 8 at density 2 is 16 px, so
        // the container is the ad height plus 16 px and the ad width plus 32 px.
        val padding = adPadding.dpToPxInt()
        adContainer.layoutParams.height = adSize.getHeightInPixels(context) + padding
        adContainer.layoutParams.width = adSize.getWidthInPixels(context) + padding * 2
        adContainer.setPadding(padding, 0, padding, padding)
    }

    private fun getAdaptiveSize(adPadding: Int): AdSize {
        val displayMetrics = resources.displayMetrics
        // Screen width in dp: 1080 px at density 2.625 is about 411 dp, and padding 8 on both
        // sides leaves 395 dp for the ad.
        val adWidthPx = displayMetrics.widthPixels / displayMetrics.density
        val adWidth = adWidthPx.toInt() - adPadding * 2
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
    }

    private fun getAdSize(adPadding: Int): AdSize {
        // Zero padding, used for "Calendar", selects the fixed standard banner; any other value
        // requests an anchored adaptive banner for the current orientation.
        return if (adPadding == 0) AdSize.BANNER
        else getAdaptiveSize(adPadding)
    }

    /**
     * Null when the ad has no response info or no loaded adapter.
     */
    private fun getAdSourceName(adView: AdView) = adView.responseInfo?.loadedAdapterResponseInfo?.adSourceName

    private fun getAdUnitIdRes(adType: String) = when (adType) {
        "Calendar" -> R.string.adUnitIdBannerCalendar
        else -> throw RuntimeException("Invalid AdsType")
    }

    private fun onHideButtonClick(fragmentManager: FragmentManager) {
        // The presenter records the hide and hides this view before the dialog is added;
        // commitAllowingStateLoss allows this after the host saved its state, at the risk that the
        // dialog is not restored.
        presenter.onAdClosed()

        fragmentManager
            .beginTransaction()
            .add(HideAdDialog(), HideAdDialog::class.java.simpleName)
            .commitAllowingStateLoss()
    }

    private fun ignoreCloseAction(ignored: Boolean) = Unit

}

/*
 * A RelativeLayout that shows the extra premium banner and serves as its Moxy view and as a banner
 * slot. The component injects the presenter during construction, and the tvBuy button forwards
 * clicks to it. The host must call setCloseAction before the presenter can call closeBanner, and
 * attachToParent to create and attach the Moxy delegate under a parent delegate. Window detach
 * saves and detaches that delegate only once a parent is set, and destroyView tears it down.
 * Feedback intents go to the launcher given by setEmailLauncher.
 */
package com.gartavio.womancalendar.banners.items.extraPremium.ui

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.widget.RelativeLayout
import bannerscheme.SchemeBanner
import com.google.android.material.button.MaterialButton
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.banners.items.extraPremium.mvp.ExtraPremiumBannerPresenter
import androidx.activity.result.ActivityResultLauncher
import extrapremiumbanner.ExtraPremiumBannerMvpView
import extrapremiumbannerdi.ExtraPremiumBannerComponent
import extrapremiumbannerdi.ExtraPremiumBannerModule
import app.feedback.FeedbackData
import app.feedback.FeedbackUtils
import app.di2.Injector
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import syvavio.banners.scheme.slot.ui.JalveRenView

class ExtraPremiumBannerView
constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs), ExtraPremiumBannerMvpView, JalveRenView {

    @InjectPresenter
    lateinit var presenter: ExtraPremiumBannerPresenter

    private var parentDelegate: MvpDelegate<*>? = null
    private var cachedMvpDelegate: MvpDelegate<ExtraPremiumBannerView>? = null
    private var emailLauncher: ActivityResultLauncher<Intent>? = null
    private lateinit var onCloseCallback: (Boolean) -> Unit

    // Built on first use and then cached, so it links to whatever parentDelegate holds at that
    // moment; attachToParent sets the parent before its first read.
    private val mvpDelegate: MvpDelegate<ExtraPremiumBannerView>
        get() {
            var cachedDelegate = cachedMvpDelegate
            if (cachedDelegate == null) {
                cachedDelegate = MvpDelegate(this)
                cachedDelegate.setParentDelegate(parentDelegate, ExtraPremiumBannerView::class.java.simpleName)
                cachedMvpDelegate = cachedDelegate
            }

            return cachedDelegate
        }

    init {
        // Injection runs before the click listener is set, because onPurchase reads the lateinit
        // presenter.
        injectDependencies()
        inflate(context, R.layout.view_extra_premium, this)

        findViewById<MaterialButton>(R.id.tvBuy).setOnClickListener {
            presenter.onPurchase()
        }
    }

    private fun injectDependencies() {
        ExtraPremiumBannerComponent.builder()
            .appComponent(Injector.getInstance().getAppComponent())
            .extraPremiumBannerModule(ExtraPremiumBannerModule())
            .build()
            .inject(this)
    }

    @ProvidePresenter
    fun providePresenter(): ExtraPremiumBannerPresenter {
        // Returns the injected instance, so Moxy keeps the presenter built by the component
        // instead of creating its own.
        return presenter
    }

    fun setEmailLauncher(sendEmailLauncher: ActivityResultLauncher<Intent>) {
        emailLauncher = sendEmailLauncher
    }

    override fun showFeedback(feedbackData: FeedbackData) {
        // If no launcher has been set, the intent passed to the callback is dropped.
        FeedbackUtils.sendFeedback(context, feedbackData) { emailLauncher?.launch(it) }
    }

    override fun closeBanner() {
        // Always reports false; throws UninitializedPropertyAccessException if setCloseAction was
        // never called.
        onCloseCallback(false)
    }

    override fun destroyView() {
        mvpDelegate.onDestroyView()
        mvpDelegate.onDestroy()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Without a parent, attachToParent never ran, so there is nothing to save or detach.
        if (parentDelegate != null) {
            mvpDelegate.onSaveInstanceState()
            mvpDelegate.onDetach()
        }
    }

    override fun setCloseAction(action: (Boolean) -> Unit) {
        onCloseCallback = action
    }

    // Scheme data is ignored; the banner's content comes only from the inflated layout.
    override fun setBannerData(schemeBanner: SchemeBanner) {
    }

    override fun attachToParent(parentDelegate: MvpDelegate<*>) {
        this.parentDelegate = parentDelegate
        mvpDelegate.onCreate()
        mvpDelegate.onAttach()
    }
}

/*
 * Hosts the full-screen banner. It injects itself, builds the layout, wires both buttons to the
 * presenter, and reads the PromoBanner that createIntent serialized into its launching intent. The
 * presenter comes from an injected Provider and is held by moxyPresenter. It drives this activity
 * through the FullscreenBannerView methods: loading the image with Glide, tinting the close icon,
 * opening the link and finishing. When the intent carries no banner, the activity finishes instead
 * of passing one on.
 */
package com.gartavio.womancalendar.banners.fullscreen.ui

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import bannerview.FullscreenBannerView
import app.ui.helpers.openLink as openLinkInBrowser
import com.bumptech.glide.Glide
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.banners.fullscreen.mvp.FullscreenBannerPresenter
import ui.binding.FullscreenBannerBinding
import injection.Injector
import javax.inject.Inject
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import app.promo.model.PromoBanner
import javax.inject.Provider
import app.ui.setStatusBarLight

class FullscreenBannerActivity : MvpAppCompatActivity(), FullscreenBannerView {
    private lateinit var binding: FullscreenBannerBinding

    @Inject
    lateinit var presenterProvider: Provider<FullscreenBannerPresenter>

    /**
     * Moxy runs this factory only when it needs a new presenter, so presenterProvider must already
     * be injected by then.
     */
    private val presenter by moxyPresenter { presenterProvider.get() }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate because Moxy's delegate may create the presenter
        // during it, and that uses presenterProvider.
        Injector.inject(this)
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setStatusBarLight(false)

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.ac_fullscreen_banner
        )

        binding.actionButton.setOnClickListener { presenter.onPrimaryClick() }
        binding.closeButton.setOnClickListener { presenter.onCloseClick() }

        // API 33 added the typed getSerializableExtra(name, Class). Older versions use the untyped
        // call, cast to a nullable type so that a missing extra yields null rather than throwing.
        val banner = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra(PARAM_PROMO_BANNER, PromoBanner::class.java)
        } else {
            intent.getSerializableExtra(PARAM_PROMO_BANNER) as PromoBanner?
        }
        if (banner != null) {
            presenter.setPromoBanner(banner)
        } else {
            finish()
        }
    }

    /**
     * centerCrop scales the image to fill bannerImage and crops whatever overflows.
     */
    private fun loadImage(activity: FullscreenBannerActivity, url: String) {
        Glide.with(activity).load(url).centerCrop()
            .into(binding.bannerImage)
    }

    override fun showImage(imgUri: String) {
        // post defers the load until the view's queued work, including layout, has run.
        binding.bannerImage.post {
            loadImage(this, imgUri)
        }
    }

    override fun tintIcon(color: Int) {
        // color is a colour resource id, resolved here to a colour int and applied as a
        // single-state tint list.
        binding.closeButton.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(this, color))
    }

    override fun close() {
        finish()
    }

    override fun openLink(link: String) {
        openLinkInBrowser(link)
    }

    companion object {
        /**
         * Key shared by createIntent, which writes the extra, and onCreate, which reads it.
         */
        private const val PARAM_PROMO_BANNER = "param_promo_banner"

        fun createIntent(context: Context, promoBanner: PromoBanner): Intent {
            val intent = Intent(context, FullscreenBannerActivity::class.java)
            // The banner is stored as a Serializable extra, matching the getSerializableExtra read
            // in onCreate.
            intent.putExtra(PARAM_PROMO_BANNER, promoBanner)
            return intent
        }
    }
}

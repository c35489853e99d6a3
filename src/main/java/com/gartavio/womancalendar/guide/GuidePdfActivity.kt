/*
 * buildIntent puts a GuideContent into the intent. On first creation getGiftState reads it back
 * and showPage places the matching fragment in a single container. The page reports back through
 * the guide_pdf_request fragment result, and onGuideResult either swaps in the guide or closes the
 * activity.
 */
package com.gartavio.womancalendar.guide

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.zenlevex.ZenleVexCountdownFragment
import base.BaseActivity
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.paywall.guide.pdf.ui.GuidePdfFragment

/**
 * Hosts the gift guide: the countdown while the guide is not yet available, the guide itself
 * otherwise. The countdown reports GuideContent.Available once the guide may be shown; any other
 * result closes the screen.
 */
class GuidePdfActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The container is built in code and given R.id.frContainer so that showPage's replace has
        // a target.
        setContentView(FrameLayout(this).apply { id = R.id.frContainer })
        // The listener is bound to this activity's lifecycle, so it is registered again on every
        // create, recreation included, for a restored countdown to still be heard.
        supportFragmentManager.setFragmentResultListener(GUIDE_PDF_REQUEST, this) { _, bundle ->
            onGuideResult(bundle)
        }
        // On recreation the fragment manager restores the page that was shown.
        if (savedInstanceState == null) {
            showPage(getGiftState())
        }
    }

    private fun getGiftState(): GuideContent {
        // API 33 and above use the typed getSerializableExtra; older releases use the deprecated
        // untyped call and a cast.
        val giftState = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(PARAM_GIFT_STATE, GuideContent::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(PARAM_GIFT_STATE) as GuideContent?
        }
        // A missing extra falls back to GuideKind, which shows the guide page.
        return giftState ?: GuideContent.GuideKind
    }

    private fun onGuideResult(bundle: Bundle) {
        @Suppress("DEPRECATION")
        val result = bundle.getSerializable(GUIDE_PDF_RESULT)
        // A missing key reads as null and, like any value other than Available, finishes the
        // activity.
        if (result == GuideContent.Available) {
            showPage(GuideContent.Available)
        } else {
            finish()
        }
    }

    private fun showPage(giftState: GuideContent) {
        val fragment: Fragment = when (giftState) {
            GuideContent.Countdown -> ZenleVexCountdownFragment.newInstance()
            // Available and GuideKind both show the guide; only Countdown shows another page.
            GuideContent.Available, GuideContent.GuideKind -> GuidePdfFragment()
        }
        // The same tag and container are used on every call, so replace removes the countdown when
        // the guide appears.
        supportFragmentManager.beginTransaction()
            .replace(R.id.frContainer, fragment, CURRENT_FRAGMENT_TAG)
            .commit()
    }

    companion object {
        private const val PARAM_GIFT_STATE = "param_gift_state"
        private const val GUIDE_PDF_REQUEST = "guide_pdf_request"
        private const val GUIDE_PDF_RESULT = "guide_pdf_result"
        private const val CURRENT_FRAGMENT_TAG = "current_fragment_tag"

        fun buildIntent(context: Context, giftState: GuideContent): Intent {
            return Intent(context, GuidePdfActivity::class.java).apply {
                // The enum goes in as a Serializable extra, the form getGiftState reads back.
                putExtra(PARAM_GIFT_STATE, giftState)
            }
        }
    }
}

/*
 * Hosts a guide flow that first shows a paywall page, then, on a fragment result, either switches
 * to the PDF page or finishes. Extras set by createIntent choose the paywall label, the guide type
 * and an optional intent to launch on exit. Child fragments report through one fragment-result
 * key; onGuideResult reads a GuidePdfResult from it and decides the next step. Finishing starts
 * the stored target intent, if there is one, then returns the paywall type to the caller.
 */
package com.gartavio.womancalendar.paywall.guide

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import base.BaseActivity
import bindings.AcGuidePdfBinding
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.paywall.guide.paywall.ui.GuidePayWallFragment
import com.gartavio.womancalendar.paywall.guide.pdf.ui.GuidePdfFragment
import guideresult.GuidePdfResult
import app.guide.GuideType
import app.util.getParcelableExtraCompat

class GuidePdfActivity : BaseActivity(){
    private lateinit var binding: AcGuidePdfBinding
    /**
     * The page starts as the paywall and is not saved, so a recreated activity shows the paywall
     * again.
     */
    private var currentPage: PageType=PageType.PAYWALL

    private fun createPdfFragment(): Fragment {
        // A missing extra falls back to SCREEENINGS. A name that matches no constant makes valueOf
        // throw.
        val guideType = intent.getStringExtra(PARAM_GUIDE_TYPE)
            ?.let { GuideType.valueOf(it) }
            ?: GuideType.SCREEENINGS
        return GuidePdfFragment.newInstance(guideType)
    }

    private fun createPayWallFragment():Fragment{
        val paywallType=intent.getStringExtra(PARAM_PAYWALL_TYPE)?: "Screenings PDF"
        val guideType = intent.getStringExtra(PARAM_GUIDE_TYPE)
            ?.let { GuideType.valueOf(it) }
            ?: GuideType.SCREEENINGS
        return GuidePayWallFragment.newInstance(paywallType,guideType)
    }

    private fun finishWithResult(code: Int) {
        val paywallType = intent.getStringExtra(PARAM_PAYWALL_TYPE)
        val data = Intent().apply {
            putExtra(RESULT_PAYWALL_TYPE, paywallType)
        }
        setResult(code, data)
        finish()
    }


    private fun getTargetIntent():Intent?{

        return intent?.let{ it.getParcelableExtraCompat(PARAM_TARGET_INTENT, Intent::class.java) }

    }

    private fun onGuideResult(requestKey: String, bundle: Bundle) {
        val guidePdfResult = when {
            // The typed getSerializable exists from API 33. Older versions cast the untyped
            // result.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                bundle.getSerializable(GUIDE_PDF_RESULT, GuidePdfResult::class.java)

            else -> bundle.getSerializable(GUIDE_PDF_RESULT) as? GuidePdfResult
        }
        when(guidePdfResult){
            is GuidePdfResult.GuideResult->{
                // Example: a GuideResult with isPdfAvailable true swaps the container to the PDF
                // fragment; with false, the activity finishes with RESULT_OK.
                if (guidePdfResult.isPdfAvailable){
                    currentPage=PageType.PDF
                    showPage(currentPage)
                }
                else finishGuide(true)
            }
            // Closed, or the PDF page's own result.
            else ->{
                finishGuide(true)
            }
        }
    }

    private fun showPage(pageType: PageType) {
        val fragment = when (pageType) {
            PageType.PAYWALL -> createPayWallFragment()
            PageType.PDF -> createPdfFragment()
        }
        supportFragmentManager.beginTransaction().apply {
            // Replace with a fixed tag keeps only one page in the container at a time, and no back
            // stack entry is added.
            replace(R.id.frContainer, fragment, CURRENT_FRAGMENT_TAG)
            commit()
        }
    }


    private fun finishGuide(result: Boolean) {
        val targetIntent=getTargetIntent()
        // The target intent starts before finish, so that screen opens as this activity closes.
        targetIntent?.let { startActivity(it) }
        // Every call to finishGuide passes true, so the caller always gets RESULT_OK.
        finishWithResult(if (result) Activity.RESULT_OK else Activity.RESULT_CANCELED)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=DataBindingUtil.setContentView(this,R.layout.ac_guide_pdf)
        showPage(currentPage)
        // The listener is bound to this activity's lifecycle and fires for any child that sets a
        // result under this key.
        supportFragmentManager.setFragmentResultListener(GUIDE_PDF_REQUEST,this){key,bundle->
            onGuideResult(key,bundle)
        }

    }
    private enum class PageType {
        PAYWALL, PDF
    }
    companion object{
        private const val PARAM_TARGET_INTENT = "param_target_intent"
        private const val PARAM_PAYWALL_TYPE = "param_paywall_type"
        private const val PARAM_GUIDE_TYPE = "param_guide_type"
        private const val RESULT_PAYWALL_TYPE = "result_paywall_type"
        private const val GUIDE_PDF_REQUEST = "guide_pdf_request"
        private const val GUIDE_PDF_RESULT = "guide_pdf_result"
        private const val CURRENT_FRAGMENT_TAG = "current_fragment_tag"

        /**
         * A null target intent is not stored. The guide type travels as its enum name and is
         * parsed back with valueOf.
         */
        fun createIntent(context: Context,intent: Intent?,paywallType: String?,guideType: GuideType):Intent{
            return Intent(context,GuidePdfActivity::class.java).apply {
                intent?.let { putExtra(PARAM_TARGET_INTENT, it) }
                putExtra(PARAM_PAYWALL_TYPE,paywallType)
                putExtra(PARAM_GUIDE_TYPE,guideType.name)
            }
        }

    }
}

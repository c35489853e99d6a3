/*
 * Moxy view for the guide PDF screen: the guide type, loading state, PDF and exit dialog are
 * replayed, while errors and results are not.
 */
package guidepdf

import android.net.Uri
import app.guide.GuideType
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface GuidePdfView : MvpView {

    @AddToEndSingle
    fun showGuideType(guideType: GuideType)

    @AddToEndSingle
    fun showLoading()

    @AddToEndSingle
    fun hideLoading()

    @AddToEndSingle
    fun showPdf(guideLink: Uri)

    @Skip
    fun showError()

    @AddToEndSingle
    fun showExitDialog()

    @Skip
    fun sendResult(isSavingPdf: Boolean)
}

package guideresult

import java.io.Serializable

/**
 * What the guide paywall page reports to its activity under "guide_pdf_result": whether the PDF
 * may now be shown, or that the page was closed.
 */
sealed class GuidePdfResult : Serializable {

    data class GuideResult(val isPdfAvailable: Boolean) : GuidePdfResult()

    data object Closed : GuidePdfResult()
}

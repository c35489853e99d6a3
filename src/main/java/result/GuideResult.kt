package result

import java.io.Serializable

/**
 * What a guide page reports to its activity under "guide_pdf_result".
 */
sealed class GuideResult : Serializable {

    /**
     * isSavingPdf is true when the user pressed download, false when the page was closed.
     */
    data class PdfResult(val isSavingPdf: Boolean) : GuideResult()
}

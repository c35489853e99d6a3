package guide

import android.os.Bundle
import com.gartavio.womancalendar.guide.GuideContent

/**
 * Uses the key the guide screens read their fragment results from.
 */
fun GuideContent.toBundle(): Bundle {
    return Bundle().apply {
        putSerializable("guide_pdf_result", this@toBundle)
    }
}

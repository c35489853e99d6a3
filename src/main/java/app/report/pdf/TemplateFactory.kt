package app.report.pdf

import android.content.Context
import app.annotation.MethodMarker
import app.dalnovik.DalnoVikView
import app.dalnovik.CycleTablePage
import app.dalnovik.ChartTemplate
import app.dalnovik.HeaderTemplate
import app.dalnovik.ImageTemplate
import app.dalnovik.ListTemplate
import app.dalnovik.TextTemplate

object TemplateFactory {

    @JvmStatic
    @MethodMarker
    fun createTemplate(context: Context, templateTag: String): TemplateBase {
        // In a `when`, the first matching branch wins, so the tags must differ. Any other tag
        // throws.
        return when (templateTag) {
            TextTemplate.TAG -> TextTemplate(context)
            ImageTemplate.TAG -> ImageTemplate(context)
            ChartTemplate.TAG -> ChartTemplate(context)
            HeaderTemplate.TAG -> HeaderTemplate(context)
            ListTemplate.TAG -> ListTemplate(context)
            DalnoVikView.TAG -> DalnoVikView(context)
            // This entry is keyed by CLASS_NAME, not TAG.
            CycleTablePage.CLASS_NAME -> CycleTablePage(context)
            else -> throw RuntimeException("Invalid Template Tag")
        }
    }
}

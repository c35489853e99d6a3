/*
 * Turns a template tag string into a fresh template bound to the given context, returned as
 * TemplateBase so callers only need draw. Each call builds a new instance, and tags are matched in
 * order, so they must stay distinct. An unknown tag throws RuntimeException instead of returning
 * null.
 */
package app.report.pdf

import android.content.Context
import app.annotation.MethodMarker
import app.dalnovik.DalnoVikView
import app.dalnovik.CycleTablePage
import app.dalnovik.TableCellTemplate
import com.gartavio.womancalendar.report.ui.template.HeaderTemplate
import com.gartavio.womancalendar.report.ui.template.PageTemplate
import com.gartavio.womancalendar.report.ui.template.ReportInfoTemplate
import com.gartavio.womancalendar.report.ui.template.TableLegendTemplate

object TemplateFactory {

    @JvmStatic
    @MethodMarker
    fun createTemplate(context: Context, templateTag: String): TemplateBase {
        return when (templateTag) {
            PageTemplate.TAG -> PageTemplate(context)
            TableCellTemplate.TAG -> TableCellTemplate(context)
            ReportInfoTemplate.TAG -> ReportInfoTemplate(context)
            HeaderTemplate.TAG -> HeaderTemplate(context)
            TableLegendTemplate.TAG -> TableLegendTemplate(context)
            DalnoVikView.TAG -> DalnoVikView(context)
            // This branch matches on CycleTablePage's CLASS_NAME constant, not a TAG.
            CycleTablePage.CLASS_NAME -> CycleTablePage(context)
            else -> throw RuntimeException("Invalid Template Tag")
        }
    }
}

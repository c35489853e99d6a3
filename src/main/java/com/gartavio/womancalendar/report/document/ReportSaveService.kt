package com.gartavio.womancalendar.report.document

import android.net.Uri
import app.cycle.report.PdfReportExporter
import io.reactivex.Single
import java.io.FileNotFoundException

/**
 * Saves a laid-out report as a PDF file with the tree's PdfReportExporter and gives its shareable
 * link. The file is opened when this is called.
 */
class ReportSaveService(private val pdfReportExporter: PdfReportExporter) {

    @Throws(FileNotFoundException::class)
    fun saveReport(documentFormatter: DocumentFormatter): Single<Uri> = pdfReportExporter.exportPdf(documentFormatter)
}

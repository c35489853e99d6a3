/*
 * Drives the guide PDF screen: on first view attach it logs a show event, styles the view for the
 * guide type and starts fetching the PDF, which is saved through GuideSaveService and handed to
 * the view as a Uri. setGuideType must be called before the first view attaches, because every
 * handler reads the lateinit guideType. Close, download and open clicks log an analytics event,
 * then re-fetch the PDF or report a result through the view.
 */
package com.gartavio.womancalendar.paywall.guide.pdf.mvp

import android.net.Uri
import analytics.events.LogEvent as PaymentEvent
import events.GuidePdfCloseEvent
import events.GuidePdfDownloadEvent
import events.GuidePdfOpenEvent
import events.GuidePdfShowEvent
import app.guide.GuideType
import guidepdf.GuidePdfView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import moxy.MvpPresenter
import guidepdf.GuideSaveService
import analytics.TrackEventUseCase
import zenlevex.GuidePdfUseCase as GetGuideUseCase

class GuidePdfPresenter(
    private val trackEventUseCase: TrackEventUseCase,
    private val guideSaveService: GuideSaveService,
    private val getGuideUseCase: GetGuideUseCase,
) : MvpPresenter<GuidePdfView>() {

    /**
     * True until the first close, so the first onCloseClick shows the exit dialog and any later
     * one sends a false result at once.
     */
    private var firstViewPending = true;
    private val disposables = CompositeDisposable()
    private lateinit var guideType: GuideType

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        trackEventUseCase.execute(GuidePdfShowEvent(guideType), null)
        viewState.showGuideType(guideType)
        downloadPdf()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    private fun downloadPdf() {
        viewState.showLoading()
        // The fetch and save run on the IO scheduler and results come back on the main thread; a
        // failure is logged as an event and shown as an error dialog.
        val disposable = getGuideUseCase.invoke2(guideType)
            .map { inputStream ->
                guideSaveService.saveGuide(inputStream, guideType)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ uri: Uri ->
                viewState.hideLoading()
                viewState.showPdf(guideLink = uri)
            }, {
                it.printStackTrace()
                trackEventUseCase.execute(PaymentEvent(GuidePdfPresenter::class.java.simpleName, it), null)
                viewState.hideLoading()
                viewState.showError()
            })

        // Each call adds another subscription, so repeated PDF clicks each start a fetch;
        // onDestroy clears them all.
        disposables.add(disposable)
    }

    fun setGuideType(guideType: GuideType) {
        this.guideType = guideType
    }

    fun onCloseClick() {
        trackEventUseCase.execute(GuidePdfCloseEvent(guideType), null);
        if (firstViewPending) {
            firstViewPending = false
            viewState.showExitDialog()
        } else {
            viewState.sendResult(false)
        }
    }

    fun onExitConfirmed() {
        firstViewPending = false
        viewState.sendResult(false)
    }

    fun onDownloadClick() {
        trackEventUseCase.execute(GuidePdfDownloadEvent(guideType), null);
        viewState.sendResult(true)
    }

    fun onPdfClick() {
        trackEventUseCase.execute(GuidePdfOpenEvent(guideType), null);
        downloadPdf()
    }
}

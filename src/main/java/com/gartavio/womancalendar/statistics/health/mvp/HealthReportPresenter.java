/*
 * Builds a health report document off the main thread and gives the view a link to it.
 * generateReport shows loading, then one Rx chain loads chart data and combines it through
 * Single.zip with cycle, note and pill report data. The inner ReportBuilder writes that data,
 * section by section, into one shared DocumentFormatter, and the save service then stores it as a
 * file. The outcome reaches the view on the main thread as a link, an empty-report screen or an
 * error. The subscription is kept so onDestroy can cancel it.
 */
package com.gartavio.womancalendar.statistics.health.mvp;

import android.net.Uri;

import com.gartavio.womancalendar.domain.note.NoteFilter;
import com.gartavio.womancalendar.domain.analytics.event.ErrorEvent;
import app.content2.TrackEventUseCase;
import restriction.AddRestrictionActionUseCase;
import com.gartavio.womancalendar.domain.cycle.DalnoVikInfo;
import com.gartavio.womancalendar.domain.cycle.interactor.GetDalnoVikInfoUseCase;
import com.gartavio.womancalendar.domain.report.CycleReportInfo;
import com.gartavio.womancalendar.domain.report.NoteReportInfo;
import com.gartavio.womancalendar.domain.report.PillsReportInfo;
import com.gartavio.womancalendar.domain.report.interactor.GetCycleReportInfoUseCase;
import com.gartavio.womancalendar.domain.report.interactor.GetMostFrequentNoteReportInfoUseCase;
import com.gartavio.womancalendar.domain.report.interactor.GetNoteReportInfoSetUseCase;
import com.gartavio.womancalendar.domain.report.interactor.GetPillsReportInfoUseCase;
import com.gartavio.womancalendar.report.document.DocumentFormatter;
import com.gartavio.womancalendar.report.document.ReportSaveService;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.FileNotFoundException;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;

import moxy.MvpPresenter;

import org.threeten.bp.LocalDate;

public final class HealthReportPresenter extends MvpPresenter<HealthReportView> {

    /**
     * Used as the source name of the ErrorEvent sent when a failure is tracked.
     */
    private final String tag = HealthReportPresenter.class.getSimpleName();

    /**
     * Holds the latest report subscription so onDestroy can dispose it.
     */
    private Disposable disposable;

    /**
     * Shared by every ReportBuilder: the builder writes into it step by step and the save service
     * reads it afterwards, so the document depends on the call order in createReportFile.
     */
    private final DocumentFormatter documentFormatter;
    private final ReportSaveService reportSaveService;
    private final TrackEventUseCase trackEventUseCase;
    private final GetDalnoVikInfoUseCase getDalnoVikInfoUseCase;
    private final GetCycleReportInfoUseCase getCycleReportInfoUseCase;
    private final GetPillsReportInfoUseCase getPillsReportInfoUseCase;
    private final GetNoteReportInfoSetUseCase getNoteReportInfoSetUseCase;
    private final AddRestrictionActionUseCase addRestrictionActionUseCase;
    private final GetMostFrequentNoteReportInfoUseCase getMostFrequentNoteReportInfoUseCase;

    public HealthReportPresenter(DocumentFormatter documentFormatter,
                                 ReportSaveService reportSaveService,
                                 TrackEventUseCase trackEventUseCase,
                                 GetDalnoVikInfoUseCase getDalnoVikInfoUseCase,
                                 GetCycleReportInfoUseCase getCycleReportInfoUseCase,
                                 GetPillsReportInfoUseCase getPillsReportInfoUseCase,
                                 GetNoteReportInfoSetUseCase getNoteReportInfoSetUseCase,
                                 AddRestrictionActionUseCase addRestrictionActionUseCase,
                                 GetMostFrequentNoteReportInfoUseCase getMostFrequentNoteReportInfoUseCase) {
        this.documentFormatter = documentFormatter;
        this.reportSaveService = reportSaveService;
        this.trackEventUseCase = trackEventUseCase;
        this.getDalnoVikInfoUseCase = getDalnoVikInfoUseCase;
        this.getCycleReportInfoUseCase = getCycleReportInfoUseCase;
        this.getPillsReportInfoUseCase = getPillsReportInfoUseCase;
        this.getNoteReportInfoSetUseCase = getNoteReportInfoSetUseCase;
        this.addRestrictionActionUseCase = addRestrictionActionUseCase;
        this.getMostFrequentNoteReportInfoUseCase = getMostFrequentNoteReportInfoUseCase;
    }

    /**
     * Loading is shown before the chain starts and is hidden in both the success and the error
     * callback.
     */
    public void generateReport() {
        getViewState().showLoading();

        loadReport();
    }

    private void loadReport() {
        int cycleCount = 6;
        // Because of subscribeOn the whole chain runs on the io scheduler, and observeOn moves the
        // callbacks to the main thread before they touch the view. Single.zip waits for all five
        // sources, so one failing source fails the whole report. The 1500 ms delay is added after
        // the file is saved, before the URI reaches the view.
        int reportLength = 0;
        // An empty chart list ends the stream with NoSuchElementException, shown as an empty report
        disposable = getDalnoVikInfoUseCase.execute(new GetDalnoVikInfoUseCase.Params(cycleCount, reportLength))
                .filter(dalnoVikInfoList -> !dalnoVikInfoList.isEmpty())
                .flatMapSingle(dalnoVikInfoList -> Single.zip(
                        Single.just(dalnoVikInfoList),
                        getCycleReportInfoUseCase.execute(dalnoVikInfoList).toSingle(),
                        getMostFrequentNoteReportInfoUseCase.execute(dalnoVikInfoList).toSingle(),
                        getNoteReportInfoSetUseCase.execute(dalnoVikInfoList).toList(),
                        getPillsReportInfoUseCase.execute(dalnoVikInfoList).toList(),
                        ReportSignal.INSTANCE)
                )
                .flatMap(healthReportInfo -> createReportFile(healthReportInfo))
                .delay(1500L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(uri -> {
                    // On success, loading is hidden first, then the link is shown, and then the
                    // restriction action is recorded with null arguments.
                    getViewState().hideLoading();
                    getViewState().setReportLink(uri);

                    addRestrictionActionUseCase.execute(null, null);
                }, throwable -> {
                    getViewState().hideLoading();
                    // Any NoSuchElementException, whichever step raised it, counts as no data and
                    // is not tracked. Other errors are tracked and shown as an error, including
                    // the RuntimeException that ReportBuilder throws inside flatMap for a null
                    // filter.
                    if (throwable instanceof NoSuchElementException) {
                        getViewState().showEmptyReport();
                    } else {
                        trackEventUseCase.executeOrDefault(new ErrorEvent(tag, throwable), null);
                        getViewState().showError();
                    }
                });
    }

    /**
     * The summary flag is true only when the cycle length from the cycle report info is at most
     * 31, so 28 gives true and 35 gives false. Sections are added in a fixed order: cycle report,
     * charts, notes and pills, and save then returns the file URI.
     */
    private Single<Uri> createReportFile(HealthReportInfo healthReportInfo) throws FileNotFoundException {
        int cycleLength = healthReportInfo.cycleReportInfo.cycleLength;
        final boolean shouldAddSummary = cycleLength <= 31;

        return new ReportBuilder(shouldAddSummary)
                .addCycleReport(healthReportInfo.cycleReportInfo)
                .addCycleCharts(healthReportInfo.dalnoVikInfoList, cycleLength)
                .addNotes(healthReportInfo.mostFrequentNoteReportInfoList, healthReportInfo.noteReportInfoSet, cycleLength)
                .addPills(healthReportInfo.pillsReportInfoSet, cycleLength)
                .save();
    }

    /**
     * Disposing the pending chain stops a late result from calling into the view state after
     * destroy; the field is still null if generateReport was never called.
     */
    @Override
    public void onDestroy() {
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Inner class so it can use the presenter's formatter and save service. Its constructor sets
     * the month-fit flag and starts a page before any section is added.
     */
    private final class ReportBuilder {

        public ReportBuilder(boolean cycleLength) {
            documentFormatter.setCycleFitsMonth(cycleLength);
            documentFormatter.startNewPage();
        }

        /**
         * Hands the formatter, with every section added, to the save service, whose Single yields
         * the saved file's URI.
         */
        public Single<Uri> save() throws FileNotFoundException {
            return reportSaveService.saveReport(documentFormatter);
        }

        /**
         * Adds one chart per element in list order, each with the same cycle length.
         */
        public ReportBuilder addCycleCharts(List<DalnoVikInfo> dalnoVikInfoList, int cycleLength) {
            for (DalnoVikInfo chartInfo : dalnoVikInfoList) {
                documentFormatter.addDalnoVikInfo(chartInfo, cycleLength);
            }

            return this;
        }

        public ReportBuilder addNotes(List<NoteReportInfo> mostFrequentNoteReportInfoList,
                                      List<List<NoteReportInfo>> noteReportInfoSet,
                                      int cycleLength) {
            // With no note groups the notes page is skipped, so the most frequent notes are left
            // out as well.
            if (noteReportInfoSet.isEmpty()) return this;

            documentFormatter.startNewPage();

            documentFormatter.addMostFrequentNotes(mostFrequentNoteReportInfoList, cycleLength);

            for (List<NoteReportInfo> reportInfoList : noteReportInfoSet) {
                // A group's note type is taken from its first element only. An empty group fails
                // on get(0), and a null filter ends the report with a RuntimeException.
                NoteFilter noteFilter = reportInfoList.get(0).noteFilter;
                if (noteFilter == null) {
                    throw new RuntimeException("Invalid NoteFilter");
                }

                documentFormatter.addNoteReports(noteFilter.noteType, reportInfoList, cycleLength);
            }

            return this;
        }

        public ReportBuilder addPills(List<PillsReportInfo> pillsReportInfoSet, int cycleLength) {
            // With no pills the pill section is not started; otherwise clearPills and startPills
            // run once before the pills are added one by one.
            if (pillsReportInfoSet.isEmpty()) return this;

            documentFormatter.clearPills();
            documentFormatter.startPills();

            for (PillsReportInfo pillsReportInfo : pillsReportInfoSet) {
                List<NoteReportInfo> reportInfoList = pillsReportInfo.noteReportInfo;
                // Only the first note's filter is checked, and it is not passed on; a null filter
                // ends the report just as in addNotes.
                if (reportInfoList.get(0).noteFilter == null) {
                    throw new RuntimeException("Invalid NoteFilter");
                }
                documentFormatter.addPillsReport(pillsReportInfo.pillName, pillsReportInfo.pillId,
                        reportInfoList, cycleLength);
            }

            return this;
        }

        public ReportBuilder addCycleReport(CycleReportInfo cycleReportInfo) {
            // LocalDate.now() is read when the builder runs on the io thread, so the date passed
            // in is the device's current date at generation time.
            documentFormatter.addCycleReport(
                    cycleReportInfo.cycleStats,
                    cycleReportInfo.periodStats,
                    LocalDate.now(),
                    cycleReportInfo.ovulationStats,
                    cycleReportInfo.temperatureStats
            );

            return this;
        }
    }

}

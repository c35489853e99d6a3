/*
 * Writes a cycle report view into a date-named PDF in the app's external cache directory and
 * returns a content Uri for it through the app's FileProvider. The output stream is closed once
 * the returned Single completes, fails or is disposed.
 */
package app.cycle.report;

import android.app.Application;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;

import lombok.SneakyThrows;

import org.threeten.bp.LocalDate;

import io.reactivex.Completable;
import io.reactivex.Single;

public class PdfReportExporter {

    private final Application application;

    public PdfReportExporter(Application application) {
        this.application = application;
    }

    private Uri createFileUri(File file) {
        return FileProvider.getUriForFile(application, application.getPackageName() + ".fileprovider", file);
    }

    /**
     * The name follows cycle_report_yyyy_MM_dd.pdf because the ISO date's dashes are replaced, so
     * a second export on the same day overwrites the same file.
     */
    private File createReportFile() {
        final String name = String.format("cycle_report_%s.pdf",
                LocalDate.now().toString().replaceAll("-", "_"));
        return new File(application.getExternalCacheDir(), name);
    }

    @SneakyThrows
    public Single<Uri> exportPdf(CycleReportView reportView) {
        final File file = createReportFile();
        // The file is opened as soon as exportPdf is called, not on subscription. @SneakyThrows
        // lets a FileNotFoundException escape unchecked.
        final FileOutputStream outputStream = new FileOutputStream(file);
        return Completable.fromAction(() -> reportView.writeReportToFile(outputStream))
                .andThen(Single.just(createFileUri(file)))
                .doFinally(outputStream::close);
    }
}

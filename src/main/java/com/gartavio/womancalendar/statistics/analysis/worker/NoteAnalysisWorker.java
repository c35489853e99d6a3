/*
 * WorkManager job that syncs the note analysis cache. The constructor injects the use case;
 * createWork then maps the input data to sync parameters and runs the use case's completable.
 */
package com.gartavio.womancalendar.statistics.analysis.worker;

import usecase.SyncNoteAnalysisCacheUseCase;

import app.di2.WorkerInjector;

import android.content.Context;

import androidx.work.Data;
import androidx.work.RxWorker;
import androidx.work.WorkerParameters;

import io.reactivex.Single;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class NoteAnalysisWorker extends RxWorker {
    @Inject
    public SyncNoteAnalysisCacheUseCase syncNoteAnalysisCacheUseCase;

    public NoteAnalysisWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
        // Injection must run before createWork, since the getter throws while the field is still
        // null.
        WorkerInjector.INSTANCE.injectWorker(this);
    }

    @Override
    public Single<Result> createWork() {
        final Single<Data> data = Single.just(getInputData());
        // Completion yields success; any error from mapping or syncing becomes Result.retry, so
        // WorkManager reschedules the job instead of marking it failed.
        return data.map(InputDataMapper.INSTANCE::invoke)
                .flatMapCompletable(it -> getSyncNoteAnalysisCacheUseCase().execute(it))
                .toSingleDefault(Result.success())
                .onErrorReturnItem(Result.retry());
    }

    public final SyncNoteAnalysisCacheUseCase getSyncNoteAnalysisCacheUseCase() {
        SyncNoteAnalysisCacheUseCase cacheUseCase = this.syncNoteAnalysisCacheUseCase;
        if (cacheUseCase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("syncNoteAnalysisCacheUseCase");
            cacheUseCase = null;
        }
        return cacheUseCase;
    }
}

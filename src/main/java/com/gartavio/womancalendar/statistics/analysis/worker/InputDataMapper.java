/*
 * Turns WorkManager input Data into SyncNoteAnalysisCacheUseCase parameters, read from the
 * "note_type" and "sub_type" keys. It is a Kotlin one-argument function with a shared INSTANCE,
 * which the worker passes to map.
 */
package com.gartavio.womancalendar.statistics.analysis.worker;

import usecase.SyncNoteAnalysisCacheUseCase;

import androidx.work.Data;

import com.gartavio.womancalendar.domain.note.NoteFilter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class InputDataMapper extends Lambda<SyncNoteAnalysisCacheUseCase.SyncParams>
        implements Function1<Data, SyncNoteAnalysisCacheUseCase.SyncParams> {
    public static final InputDataMapper INSTANCE = new InputDataMapper();

    @Override
    public final SyncNoteAnalysisCacheUseCase.SyncParams invoke(Data it) {
        String noteType = it.getString("note_type");
        String subType = it.getString("sub_type");
        // Without both keys the whole cache is synced instead of a single filter
        return noteType != null && subType != null
                ? new SyncNoteAnalysisCacheUseCase.SyncParams(new NoteFilter(noteType, subType))
                : new SyncNoteAnalysisCacheUseCase.SyncParams();
    }

    InputDataMapper() {
        // The arity of 1 given to Lambda matches the single Data argument of Function1.
        super(1);
    }
}

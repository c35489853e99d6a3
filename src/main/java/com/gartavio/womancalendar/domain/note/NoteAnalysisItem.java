/*
 * Pairs a note filter with a count and tags it "action" or "state" from the filter's note type,
 * with equality and hashing over all three fields.
 */
package com.gartavio.womancalendar.domain.note;

import java.io.Serializable;
import java.util.Objects;

import notetype.NoteTypes;

public class NoteAnalysisItem implements Serializable {
    public final NoteFilter noteFilter;
    public final String noteCategory;
    public final int count;

    public NoteAnalysisItem(NoteFilter noteFilter, int count) {
        this.noteFilter = noteFilter;
        // The category is fixed at construction: a note type in NoteTypes.ACTION_TYPES gives
        // "action", any other gives "state". noteFilter must not be null, because its noteType is
        // read here.
        this.noteCategory = NoteTypes.ACTION_TYPES.contains(noteFilter.noteType) ? "action" : "state";
        this.count = count;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NoteAnalysisItem)) {
            return false;
        }

        NoteAnalysisItem other = (NoteAnalysisItem) o;
        return Objects.equals(other.noteFilter, this.noteFilter) &&
                Objects.equals(other.noteCategory, this.noteCategory) &&
                other.count == this.count;
    }

    @Override
    public int hashCode() {
        return Objects.hash(noteFilter, noteCategory, count);
    }
}

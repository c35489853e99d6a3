/*
 * Immutable key made of a note type and a sub-type; equals and hashCode use the same two parts, so
 * filters work as map or set keys.
 */
package com.gartavio.womancalendar.domain.note;

import java.io.Serializable;
import java.util.Objects;

public class NoteFilter implements Serializable {
    public final String noteType;
    public final String subType;

    public NoteFilter(String noteType, String subType) {
        this.noteType = noteType;
        this.subType = subType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NoteFilter)) {
            return false;
        }

        NoteFilter other = (NoteFilter) o;
        // Objects.equals counts two nulls as equal, so a null subType matches only another null
        // subType.
        return Objects.equals(other.subType, this.subType) &&
                Objects.equals(other.noteType, this.noteType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(noteType, subType);
    }
}

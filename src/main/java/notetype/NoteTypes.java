package notetype;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import notes.NoteType;

/**
 * Note types that record something done (an "action"); every other type records a state.
 */
public final class NoteTypes {
    public static final Set<String> ACTION_TYPES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            NoteType.SEX.getKey(),
            NoteType.ORAL_CONTRACEPTIVE.getKey(),
            NoteType.PREGNANCY_TEST.getKey(),
            NoteType.OVULATION_TEST.getKey())));

    private NoteTypes() {
    }
}

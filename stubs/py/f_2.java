// Stand-in for org.threeten.bp.LocalDateTime (obfuscated name; the library class is final): the
// now() that the story presenters take as a start time (Z)
package py;

import org.threeten.bp.LocalDateTime;

public final class f_2 {
    final LocalDateTime value;

    private f_2(LocalDateTime value) {
        this.value = value;
    }

    /** now */
    public static f_2 Z() {
        return new f_2(LocalDateTime.now());
    }
}

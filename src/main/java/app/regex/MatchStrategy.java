package app.regex;

import com.google.i18n.phonenumbers.Phonemetadata.PhoneNumberDesc;

public interface MatchStrategy {

    /**
     * When matchSubstring is set, a match covering only a prefix of input also counts.
     */
    boolean matches(CharSequence input, PhoneNumberDesc source, boolean matchSubstring);
}

/*
 * Matches phone-number input against the national number pattern of a PhoneNumberDesc. Each
 * distinct pattern is compiled once and held in a cache of 100 patterns that belongs to this
 * instance.
 */
package app.regex;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.i18n.phonenumbers.Phonemetadata.PhoneNumberDesc;

public final class RegexMatchStrategy implements MatchStrategy {
    private final PatternCache patternCache = new PatternCache(100);

    private RegexMatchStrategy() {
    }

    public static MatchStrategy create() {
        return new RegexMatchStrategy();
    }

    // A match at the start of the input counts only when matchSubstring is set; a full match always counts.
    private static boolean matchPattern(CharSequence input, Pattern pattern,
                                        boolean matchSubstring) {
        final Matcher matcher = pattern.matcher(input);
        // With pattern \d{3}: "123" passes both checks and returns true; "12345" passes lookingAt
        // but fails matches, so the result equals matchSubstring; "a123" fails lookingAt and
        // returns false.
        if (!matcher.lookingAt()) {
            return false;
        }
        if (matcher.matches()) {
            return true;
        }
        if (matchSubstring) {
            return true;
        }
        return false;
    }

    @Override
    public boolean matches(CharSequence input, PhoneNumberDesc source, boolean matchSubstring) {
        final String regex = source.getNationalNumberPattern();
        // An empty pattern never matches any input, not even empty input.
        if (regex.length() == 0) {
            return false;
        }
        // Each create() call gets its own cache, so patterns are shared only within one strategy
        // instance.
        final Pattern pattern = patternCache.getPattern(regex);
        return matchPattern(input, pattern, matchSubstring);
    }
}

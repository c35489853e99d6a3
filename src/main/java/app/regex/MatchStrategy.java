package app.regex;

import pattern.PatternSource;

public interface MatchStrategy {

    /**
     * When matchSubstring is set, a match covering only a prefix of input also counts.
     */
    boolean matches(CharSequence input, PatternSource source, boolean matchSubstring);
}

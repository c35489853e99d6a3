/*
 * Shares one compiled Regex that matches strings shaped like "Name/1.2 Other/3.4 rest".
 */
package app.constants;

import kotlin.text.Regex;

public abstract class UserAgentPattern {
    public static final Regex pattern = new Regex(".+/[0-9.]+\\s.+/[0-9.]+\\s.+");

    public static final Regex getPattern() {
        return pattern;
    }
}

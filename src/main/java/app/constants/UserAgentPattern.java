package app.constants;

import xm0.q_2;

public abstract class UserAgentPattern {
    /**
     * Matches name/version, whitespace, name/version, whitespace, then more text, e.g. "A/1.0
     * B/2.3 x".
     */
    public static final q_2 pattern = new q_2(".+/[0-9.]+\\s.+/[0-9.]+\\s.+");

    public static final q_2 getPattern() {
        return pattern;
    }
}

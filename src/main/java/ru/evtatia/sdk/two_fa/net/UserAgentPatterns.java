package ru.evtatia.sdk.two_fa.net;

import kotlin.text.Regex;

/**
 * Regexp pattern of a User-Agent made of three whitespace-separated {@code name/value} parts,
 * the first two of them ending in a numeric version.
 */
public abstract class UserAgentPatterns {

    /**
     * For example, "App/1.2 Android/13 Pixel" fits, but "App/1.2 Android/13" does not.
     */
    public static final Regex userAgentPattern = new Regex(".+/[0-9.]+\\s.+/[0-9.]+\\s.+");
}
